/*
 * Records the GSTIN entered on the vendor detail screen in the fragment's gstin field, then asks
 * the common ViewModel to verify it; the detail fragment observes the verification result.
 */
package app.vendor.ui;

import app.attachment.ui.GstinSheetFragment;

import com.pelvonor.quatedex.common.viewmodel.CommonViewModel;

public final class GstinListener implements GstinSheetFragment.GstinSavedListener {
   public final VendorDetailFragment fragment;

   @Override
   public void onSaved(String gstin) {
      fragment.gstin = gstin;
      ((CommonViewModel) fragment.commonViewModelDelegate.getValue()).verifyGstin(gstin);
   }

   public GstinListener(VendorDetailFragment fragment) {
      super();
      this.fragment = fragment;
   }
}
