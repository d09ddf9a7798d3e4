/*
 * Handles the delete-confirmation dialog on the vendor detail screen. Confirming starts deleting
 * the vendor through the ViewModel and then closes the dialog; declining only closes it.
 */
package app.vendor.ui;


import app.attachment.ui.ConfirmationDialogFragment;

import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.vendor.viewmodel.VendorViewModel;


import vendor.viewmodel.tasks.DeleteVendorJob;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

public final class ConfirmDialogListener implements ConfirmationDialogFragment.ConfirmationListener {
   public final ConfirmationDialogFragment dialog;
   public final VendorDetailFragment fragment;

   @Override
   public void onPositive() {
      VendorViewModel model = fragment.getVendorViewModel();
      long vendorId = fragment.getVendorId();
      // Loading is published before the launch so observers can show progress at once. The job
      // runs in the ViewModel scope, so dismissing the dialog right after does not cancel it.
      model.mutableDeleteResponse.setValue(new ResponseWrapper.Loading<>(null, 1));
      BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new DeleteVendorJob(model, vendorId).invoke(c));
      dialog.dismiss();
   }

   @Override
   public void onNegative() {
      dialog.dismiss();
   }

   public ConfirmDialogListener(VendorDetailFragment fragment, ConfirmationDialogFragment dialog) {
      super();
      this.fragment = fragment;
      this.dialog = dialog;
   }
}
