/*
 * Closes the add-address sheet once it saves an address and passes that address on to the business
 * form.
 */
package app.business;

import app.attachment.ui.AddAddressBottomSheet;
import app.sales.Address;

public final class AddressSelectListener implements AddAddressBottomSheet.OnAddressSavedListener {
    public final AddAddressBottomSheet dialog;
    public final CreateEditBusinessFragment fragment;

    public AddressSelectListener(AddAddressBottomSheet dialog, CreateEditBusinessFragment fragment) {
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public void onAddressSaved(Address address) {
        this.dialog.dismiss();
        // Passing true marks the address as user-picked, which enables the form's buttons.
        this.fragment.setAddress(address, true);
    }
}
