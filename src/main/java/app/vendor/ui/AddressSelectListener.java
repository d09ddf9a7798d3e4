/*
 * Saves a newly chosen address onto an existing vendor. It rebuilds the whole update request from
 * the fragment's loaded details, keeping name, phone, email, description and GSTIN and replacing
 * only the address.
 */
package app.vendor.ui;

import app.attachment.ui.AddAddressBottomSheet;
import app.sales.Address;
import app.sales.CustomerVendor;
import app.sales.CustomerVendorRequest;

import com.pelvonor.quatedex.vendor.viewmodel.VendorViewModel;

import java.util.Objects;

public final class AddressSelectListener implements AddAddressBottomSheet.OnAddressSavedListener {
   public final VendorDetailFragment fragment;

   @Override
   public void onAddressSaved(Address address) {
      VendorViewModel model = fragment.getVendorViewModel();
      Long vendorId = fragment.getVendorId();
      CustomerVendor vendor = fragment.vendorDetails;
      // Throws NullPointerException if the vendor details have not loaded yet or have no name, so
      // no update is sent without a name.
      Objects.requireNonNull(vendor);
      String name = vendor.getName();
      Objects.requireNonNull(name);
      model.addEditVendor(vendorId, new CustomerVendorRequest(name, fragment.vendorDetails == null ? null : fragment.vendorDetails.getPhone(), fragment.vendorDetails == null ? null : fragment.vendorDetails.getEmail(), fragment.vendorDetails == null ? null : fragment.vendorDetails.getDescription(), fragment.vendorDetails == null ? null : fragment.vendorDetails.getGstin(), address));
   }

   public AddressSelectListener(VendorDetailFragment fragment) {
      super();
      this.fragment = fragment;
   }
}
