/*
 * Saves an edited phone number for an existing vendor. It rebuilds the update request from the
 * loaded details, so every other field is sent again unchanged and only the phone is replaced.
 */
package app.vendor.ui;

import app.attachment.ui.PhoneSheetFragment;
import app.sales.CustomerVendor;
import app.sales.CustomerVendorRequest;

import com.pelvonor.quatedex.vendor.viewmodel.VendorViewModel;

import java.util.Objects;

public final class ContactListener implements PhoneSheetFragment.PhoneSavedListener {
   public final VendorDetailFragment fragment;

   @Override
   public void onSaved(String phone) {
      VendorViewModel model = fragment.getVendorViewModel();
      // The primitive id from getVendorId is boxed here, matching the nullable id that
      // addEditVendor accepts.
      Long vendorId = fragment.getVendorId();
      CustomerVendor vendor = fragment.vendorDetails;
      // Fails with NullPointerException when the details or their name are missing, because the
      // request needs a name.
      Objects.requireNonNull(vendor);
      String name = vendor.getName();
      Objects.requireNonNull(name);
      model.addEditVendor(vendorId, new CustomerVendorRequest(name, phone, fragment.vendorDetails == null ? null : fragment.vendorDetails.getEmail(), fragment.vendorDetails == null ? null : fragment.vendorDetails.getDescription(), fragment.vendorDetails == null ? null : fragment.vendorDetails.getGstin(), fragment.vendorDetails == null ? null : fragment.vendorDetails.getAddress()));
   }

   public ContactListener(VendorDetailFragment fragment) {
      super();
      this.fragment = fragment;
   }
}
