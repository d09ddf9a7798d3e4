/*
 * Saves a new vendor name by sending an update request that copies phone, email, description,
 * GSTIN and address from the loaded details.
 */
package app.vendor.ui;

import app.attachment.ui.NameBottomSheet;
import app.sales.CustomerVendorRequest;

import com.pelvonor.quatedex.vendor.viewmodel.VendorViewModel;

public final class NameListener implements NameBottomSheet.NameSavedListener {
   public final VendorDetailFragment fragment;

   @Override
   public void onNameSaved(String name) {
      VendorViewModel model = fragment.getVendorViewModel();
      Long vendorId = fragment.getVendorId();
      // Unlike the other detail listeners, there is no non-null check here; each copied field
      // becomes null when the details have not loaded.
      model.addEditVendor(vendorId, new CustomerVendorRequest(name, fragment.vendorDetails==null?null: fragment.vendorDetails.getPhone(), fragment.vendorDetails==null?null: fragment.vendorDetails.getEmail(), fragment.vendorDetails==null?null: fragment.vendorDetails.getDescription(), (fragment.vendorDetails==null)?null: fragment.vendorDetails.getGstin(), fragment.vendorDetails==null?null: fragment.vendorDetails.getAddress()));
   }

   public NameListener(VendorDetailFragment fragment) {
      super();
      this.fragment = fragment;
   }
}
