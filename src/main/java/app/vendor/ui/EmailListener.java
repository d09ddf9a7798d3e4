/*
 * Saves an edited email for an existing vendor. It rebuilds the update request from the loaded
 * details, so name, phone, description, GSTIN and address are sent again unchanged and only the
 * email is replaced.
 */
package app.vendor.ui;

import app.attachment.ui.EmailSheetFragment;
import app.sales.CustomerVendor;
import app.sales.CustomerVendorRequest;

import com.pelvonor.quatedex.vendor.viewmodel.VendorViewModel;

import java.util.Objects;

public final class EmailListener implements EmailSheetFragment.EmailSavedListener {
   public final VendorDetailFragment fragment;

   @Override
   public void onSaved(String email) {
      VendorViewModel model = fragment.getVendorViewModel();
      Long vendorId = fragment.getVendorId();
      CustomerVendor vendor = fragment.vendorDetails;
      // Fails with NullPointerException when the details have not loaded or have no name, because
      // the request needs a name.
      Objects.requireNonNull(vendor);
      String name = vendor.getName();
      Objects.requireNonNull(name);
      model.addEditVendor(vendorId, new CustomerVendorRequest(name, fragment.vendorDetails == null ? null : fragment.vendorDetails.getPhone(), email, fragment.vendorDetails == null ? null : fragment.vendorDetails.getDescription(), fragment.vendorDetails == null ? null : fragment.vendorDetails.getGstin(), fragment.vendorDetails == null ? null : fragment.vendorDetails.getAddress()));
   }

   public EmailListener(VendorDetailFragment fragment) {
      super();
      this.fragment = fragment;
   }
}
