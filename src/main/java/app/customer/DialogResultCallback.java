package app.customer;

import app.attachment.ui.AddAddressBottomSheet;
import app.sales.Address;

/**
* Address dialog se result milne par dialog band karta hai aur address fragment ko
* deta hai.
*/
public final class DialogResultCallback implements AddAddressBottomSheet.OnAddressSavedListener {
  public final AddAddressBottomSheet dialog;
  public final AddCustomerFragment fragment;

  public DialogResultCallback(AddAddressBottomSheet dialog, AddCustomerFragment fragment) {
    this.dialog = dialog;
    this.fragment = fragment;
  }

  @Override
  public void onAddressSaved(Address address) {
    // The sheet is dismissed before showAddress runs, so it is already closed if that call throws.
    this.dialog.dismiss();
    this.fragment.showAddress(address);
  }
}
