/*
 * Observes ResponseWrapper results for the edit-payment screen, with the constructor's id choosing
 * the stream: 0 handles loading the payment, and any other value shows the payment-deleted message
 * on success. Each state drives the fragment's progress bar, toasts and the closing of the
 * activity. A successful load stores selectedEntry, pushes its customer id into
 * CustomerProfileViewModel and requests the profile overview before bindPayment renders it with
 * the current selectedBalance. Branches that touch views throw if the fragment's binding is not
 * set, so values must arrive only while the view exists.
 */
package salepayment.ui;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.pelvonor.quatedex.R;
import app.error.ErrorMessages;
import app.util.AppUtils;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.customerprofile.viewmodel.CustomerProfileViewModel;
import salepayment.model.SalesPayment;

import app.binding.EditSalesPaymentBinding;

import kotlin.jvm.internal.Intrinsics;

public final class EditSalesPaymentObserver implements Observer {
    public final int id;
    public final EditSalesPaymentFragment fragment;

    public EditSalesPaymentObserver(EditSalesPaymentFragment editSalesPaymentFragment, int i) {
        this.id = i;
        this.fragment = editSalesPaymentFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.id;
        // A non-zero id takes the delete-result branch; id 0 takes the payment-load branch below.
        if (i != 0) {
            EditSalesPaymentFragment editSalesPaymentFragment = this.fragment;
            ResponseWrapper responseWrapper = (ResponseWrapper) obj;
            int i2 = EditSalesPaymentFragment.COMPANION_ID;
            Intrinsics.checkNotNullParameter(editSalesPaymentFragment, "this$0");
            // Loading here only shows the progress bar; the form stays visible.
            if (responseWrapper instanceof ResponseWrapper.Loading) {
                EditSalesPaymentBinding binding = editSalesPaymentFragment.binding;
                if (binding != null) {
                    AppUtils.showView(binding.progressBar);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else if (responseWrapper instanceof ResponseWrapper.Success) {
                EditSalesPaymentBinding binding2 = editSalesPaymentFragment.binding;
                if (binding2 != null) {
                    AppUtils.hideView(binding2.progressBar);
                    // A duration of 0 is Toast.LENGTH_SHORT; the activity is then finished if the
                    // fragment is still attached, since getActivity may return null.
                    Toast.makeText(editSalesPaymentFragment.requireContext(), editSalesPaymentFragment.getString(R.string.msg_payment_deleted_succuessfully), 0).show();
                    Activity activity = editSalesPaymentFragment.getActivity();
                    if (activity != null) {
                        activity.finish();
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else if (responseWrapper instanceof ResponseWrapper.Error) {
                EditSalesPaymentBinding binding3 = editSalesPaymentFragment.binding;
                if (binding3 != null) {
                    // On failure the progress bar is hidden and the error text from ErrorMessages
                    // is toasted, but the activity stays open.
                    AppUtils.hideView(binding3.progressBar);
                    Context requireContext = editSalesPaymentFragment.requireContext();
                    ErrorMessages errorMessages = ErrorMessages.INSTANCE;
                    Context requireContext2 = editSalesPaymentFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                    Toast.makeText(requireContext, ErrorMessages.getErrorMessage(errorMessages, requireContext2, ((ResponseWrapper.Error) responseWrapper).throwable, null, 4), 0).show();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            EditSalesPaymentFragment editSalesPaymentFragment2 = this.fragment;
            ResponseWrapper responseWrapper2 = (ResponseWrapper) obj;
            int i3 = EditSalesPaymentFragment.COMPANION_ID;
            Intrinsics.checkNotNullParameter(editSalesPaymentFragment2, "this$0");
            // While the payment loads, the progress bar shows and both the scroll view and the
            // bottom bar are hidden.
            if (responseWrapper2 instanceof ResponseWrapper.Loading) {
                EditSalesPaymentBinding binding4 = editSalesPaymentFragment2.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                AppUtils.showView(binding4.progressBar);
                EditSalesPaymentBinding binding5 = editSalesPaymentFragment2.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                AppUtils.hideView(binding5.scrollView);
                EditSalesPaymentBinding binding6 = editSalesPaymentFragment2.binding;
                if (binding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                AppUtils.hideView(binding6.viewAddPaymentBottom.rootView);
            } else if (responseWrapper2 instanceof ResponseWrapper.Success) {
                // Each of the two success handlers stores its own result and passes the other's
                // stored field. So bindPayment runs after each arrival with whatever the other
                // stream has delivered so far.
                editSalesPaymentFragment2.selectedEntry = (SalesPayment) responseWrapper2.getData();
                CustomerProfileViewModel customerProfileViewModel = editSalesPaymentFragment2.getCustomerProfileViewModel();
                SalesPayment selectedEntry = editSalesPaymentFragment2.selectedEntry;
                // A null payment leaves customerId null before the overview request is made.
                customerProfileViewModel.customerId = selectedEntry != null ? selectedEntry.getCustomerId() : null;
                editSalesPaymentFragment2.getCustomerProfileViewModel().getCustomerProfileOverview();
                editSalesPaymentFragment2.bindPayment(editSalesPaymentFragment2.selectedEntry, editSalesPaymentFragment2.selectedBalance);
            } else if (responseWrapper2 instanceof ResponseWrapper.Error) {
                // A failure to load the payment toasts the error and closes the activity, unlike
                // the delete failure, which keeps it open.
                Context requireContext3 = editSalesPaymentFragment2.requireContext();
                ErrorMessages errorMessages2 = ErrorMessages.INSTANCE;
                Context requireContext4 = editSalesPaymentFragment2.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext4, "requireContext()");
                Toast.makeText(requireContext3, ErrorMessages.getErrorMessage(errorMessages2, requireContext4, ((ResponseWrapper.Error) responseWrapper2).throwable, null, 4), 0).show();
                Activity activity2 = editSalesPaymentFragment2.getActivity();
                if (activity2 != null) {
                    activity2.finish();
                }
            }
        }
    }
}
