/*
 * Saves an edited description for an existing vendor. It rebuilds the update request from the
 * loaded details, so name, phone, email, GSTIN and address are sent again unchanged and only the
 * description is replaced.
 */
package app.vendor.ui;

import app.attachment.ui.DescriptionBottomSheet;
import app.sales.CustomerVendor;
import app.sales.CustomerVendorRequest;

import com.pelvonor.quatedex.vendor.viewmodel.VendorViewModel;

import java.util.Objects;

public final class DescriptionListener implements DescriptionBottomSheet.DescriptionListener {
   public final VendorDetailFragment fragment;

   @Override
   public void onSave(String description) {
      VendorViewModel model = fragment.getVendorViewModel();
      Long vendorId = fragment.getVendorId();
      CustomerVendor vendor = fragment.vendorDetails;
      // Fails with NullPointerException when the details have not loaded or have no name, because
      // the request cannot be built without one.
      Objects.requireNonNull(vendor);
      String name = vendor.getName();
      Objects.requireNonNull(name);
      model.addEditVendor(vendorId, new CustomerVendorRequest(name, fragment.vendorDetails == null ? null : fragment.vendorDetails.getPhone(), fragment.vendorDetails == null ? null : fragment.vendorDetails.getEmail(), description, fragment.vendorDetails == null ? null : fragment.vendorDetails.getGstin(), fragment.vendorDetails == null ? null : fragment.vendorDetails.getAddress()));
   }

   public DescriptionListener(VendorDetailFragment fragment) {
      super();
      this.fragment = fragment;
   }
}
