/*
 * Reacts to an address saved in the add-address sheet by closing the sheet and passing the address
 * to the add-vendor fragment to display.
 */
package app.vendor.ui;

import app.attachment.ui.AddAddressBottomSheet;
import app.sales.Address;

public final class AddressDialogListener implements AddAddressBottomSheet.OnAddressSavedListener {
   public final AddAddressBottomSheet dialog;
   public final AddVendorFragment fragment;

   public AddressDialogListener(AddAddressBottomSheet dialog, AddVendorFragment fragment) {
      this.dialog = dialog;
      this.fragment = fragment;
   }

   @Override
   public void onAddressSaved(Address address) {
      this.dialog.dismiss();
      this.fragment.showAddress(address);
   }
}
