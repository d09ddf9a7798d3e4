/*
 * Turns the Loading, Success and Error states of two view model streams into screen updates for
 * EditIxmeRenFragment, reading and writing its binding, ixmeRen and vendorBalance fields directly.
 * Each instance serves the one stream chosen by kind at construction, so one object is registered
 * per stream. A value that is none of the three states changes nothing.
 */
package app.ixmeren;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.vendorprofile.viewmodel.VendorProfileViewModel;

import app.binding.EditIxmeRenBinding;
import app.error.ErrorMessages;
import app.expense.IxmeRen;
import app.util.AppUtils;

// Observers of EditIxmeRenFragment: kind 0 loads the payment, otherwise handles its deletion.
public final class ExpenseDetailObserver implements Observer {
    public final int kind;
    public final EditIxmeRenFragment fragment;

    public ExpenseDetailObserver(EditIxmeRenFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Only 0 selects the load branch; every other kind falls through to the deletion handling
        // in default.
        switch (this.kind) {
            case 0: {
                EditIxmeRenFragment editIxmeRenFragment = this.fragment;
                ResponseWrapper responseWrapper = (ResponseWrapper) obj;
                // While loading, only the progress bar is visible; the content is hidden.
                if (responseWrapper instanceof ResponseWrapper.Loading) {
                    EditIxmeRenBinding editIxmeRenBinding = editIxmeRenFragment.binding;
                    AppUtils.showView(editIxmeRenBinding.progressBar);
                    EditIxmeRenBinding editIxmeRenBinding2 = editIxmeRenFragment.binding;
                    AppUtils.hideView(editIxmeRenBinding2.scrollView);
                } else if (responseWrapper instanceof ResponseWrapper.Success) {
                    // getData is cast to IxmeRen, so this branch must only observe a stream
                    // carrying that type; a null payload leaves ixmeRen null.
                    editIxmeRenFragment.ixmeRen = (IxmeRen) responseWrapper.getData();
                    VendorProfileViewModel vendorProfileViewModel = editIxmeRenFragment.getVendorProfileViewModel();
                    IxmeRen ixmeRen = editIxmeRenFragment.ixmeRen;
                    // With a null payment, a null vendor id is set on the profile model before the
                    // overview is requested.
                    vendorProfileViewModel.setVendorId(ixmeRen != null ? ixmeRen.getVendorId() : null);
                    editIxmeRenFragment.getVendorProfileViewModel().getVendorProfileOverview();
                    // bindPaymentDetails gets the new payment together with whatever vendorBalance
                    // the fragment holds at this moment.
                    editIxmeRenFragment.bindPaymentDetails(editIxmeRenFragment.ixmeRen, editIxmeRenFragment.vendorBalance);
                } else if (responseWrapper instanceof ResponseWrapper.Error) {
                    // A failed load ends the screen: the message is shown and the host activity is
                    // finished, since there is no payment to show.
                    Context context = editIxmeRenFragment.requireContext();
                    Context context1 = editIxmeRenFragment.requireContext();
                    Toast.makeText(context, ErrorMessages.getErrorMessage(ErrorMessages.INSTANCE, context1, ((ResponseWrapper.Error) responseWrapper).getThrowable(), null, 4), 0).show();
                    Activity activity2 = editIxmeRenFragment.getActivity();
                    if (activity2 != null) {
                        activity2.finish();
                    }
                }
                return;
            }
            default: {
                EditIxmeRenFragment editIxmeRenFragment2 = this.fragment;
                ResponseWrapper responseWrapper2 = (ResponseWrapper) obj;
                // During deletion the content stays visible and only the progress bar is toggled.
                if (responseWrapper2 instanceof ResponseWrapper.Loading) {
                    EditIxmeRenBinding editIxmeRenBinding4 = editIxmeRenFragment2.binding;
                    AppUtils.showView(editIxmeRenBinding4.progressBar);
                } else if (responseWrapper2 instanceof ResponseWrapper.Success) {
                    EditIxmeRenBinding editIxmeRenBinding5 = editIxmeRenFragment2.binding;
                    AppUtils.hideView(editIxmeRenBinding5.progressBar);
                    // On success the toast is shown and the host activity finishes, closing the
                    // editor.
                    Toast.makeText(editIxmeRenFragment2.requireContext(), editIxmeRenFragment2.getString(R.string.msg_payment_deleted_succuessfully), 0).show();
                    Activity activity3 = editIxmeRenFragment2.getActivity();
                    if (activity3 != null) {
                        activity3.finish();
                    }
                } else if (responseWrapper2 instanceof ResponseWrapper.Error) {
                    // On failure the progress bar is hidden and the activity stays open, so the
                    // payment is still shown.
                    EditIxmeRenBinding editIxmeRenBinding6 = editIxmeRenFragment2.binding;
                    AppUtils.hideView(editIxmeRenBinding6.progressBar);
                    Context context = editIxmeRenFragment2.requireContext();
                    Context context1 = editIxmeRenFragment2.requireContext();
                    Toast.makeText(context, ErrorMessages.getErrorMessage(ErrorMessages.INSTANCE, context1, ((ResponseWrapper.Error) responseWrapper2).getThrowable(), null, 4), 0).show();
                }
                return;
            }
        }
    }
}
