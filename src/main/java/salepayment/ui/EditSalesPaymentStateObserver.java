/*
 * Observer shared by three streams of the edit-payment screen, selected by id. Id 0 receives the
 * customer profile as a ResponseWrapper: loading hides the form behind the progress bar, success
 * stores it as selectedBalance and rebinds with the fragment's selectedEntry, and failure toasts
 * and closes the activity. Id 1 receives save results, which drive the Save LoadingButton, then
 * toast and close on success or toast and stay on failure. Any other id re-evaluates whether Save
 * is enabled and what amount it shows. Every view access throws if the fragment's binding is not
 * set.
 */
package salepayment.ui;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.pelvonor.quatedex.R;
import app.binding.EditSalesPaymentBinding;
import app.error.ErrorMessages;
import app.pending.CustomerProfile;
import app.util.AppUtils;
import com.pelvonor.quatedex.components.ResponseWrapper;
import salepayment.model.SalesPaymentBalanceRequest;
import com.pelvonor.pagarbook.baseui.views.LoadingButton;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class EditSalesPaymentStateObserver implements Observer {
    public final int id;
    public final EditSalesPaymentFragment fragment;

    public EditSalesPaymentStateObserver(EditSalesPaymentFragment editSalesPaymentFragment, int i) {
        this.id = i;
        this.fragment = editSalesPaymentFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // 0 is the profile/balance result, 1 the save result, and anything else a changed payment
        // request.
        switch (this.id) {
            case 0: {
                EditSalesPaymentFragment editSalesPaymentFragment = this.fragment;
                ResponseWrapper responseWrapper = (ResponseWrapper) obj;
                int i = EditSalesPaymentFragment.COMPANION_ID;
                Intrinsics.checkNotNullParameter(editSalesPaymentFragment, "this$0");
                // Same loading layout as the payment load: only the progress bar is visible.
                if (responseWrapper instanceof ResponseWrapper.Loading) {
                    EditSalesPaymentBinding binding = editSalesPaymentFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    AppUtils.showView(binding.progressBar);
                    EditSalesPaymentBinding binding2 = editSalesPaymentFragment.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    AppUtils.hideView(binding2.scrollView);
                    EditSalesPaymentBinding binding3 = editSalesPaymentFragment.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    AppUtils.hideView(binding3.viewAddPaymentBottom.rootView);
                } else if (responseWrapper instanceof ResponseWrapper.Success) {
                    // The profile is stored on the fragment so that a later payment-load success
                    // passes it to bindPayment; here it is paired with whatever selectedEntry
                    // currently holds.
                    CustomerProfile balance = editSalesPaymentFragment.selectedBalance = (CustomerProfile) responseWrapper.getData();
                    editSalesPaymentFragment.bindPayment(editSalesPaymentFragment.selectedEntry, balance);
                } else if (responseWrapper instanceof ResponseWrapper.Error) {
                    // The error is toasted and then the activity is finished if the fragment is
                    // still attached.
                    Context requireContext = editSalesPaymentFragment.requireContext();
                    ErrorMessages errorMessages = ErrorMessages.INSTANCE;
                    Context requireContext2 = editSalesPaymentFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                    Toast.makeText(requireContext, ErrorMessages.getErrorMessage(errorMessages, requireContext2, ((ResponseWrapper.Error) responseWrapper).throwable, null, 4), 0).show();
                    Activity activity = editSalesPaymentFragment.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
                return;
            }
            case 1: {
                EditSalesPaymentFragment editSalesPaymentFragment = this.fragment;
                ResponseWrapper responseWrapper = (ResponseWrapper) obj;
                int i = EditSalesPaymentFragment.COMPANION_ID;
                // DEFAULT is fetched once because both the success branch and the error branch
                // reset the button to it.
                LoadingButton.ButtonState defaultState = LoadingButton.ButtonState.DEFAULT;
                Intrinsics.checkNotNullParameter(editSalesPaymentFragment, "this$0");
                if (responseWrapper instanceof ResponseWrapper.Loading) {
                    EditSalesPaymentBinding binding = editSalesPaymentFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    LoadingButton btnSave = binding.viewAddPaymentBottom.btnSave;
                    Intrinsics.checkNotNullExpressionValue(btnSave, "binding.viewAddPaymentBottom.btnSave");
                    LoadingButton.ButtonState loadingState = LoadingButton.ButtonState.LOADING;
                    int buttonId = LoadingButton.defaultState;
                    // While the save is in flight, the button shows its LOADING state.
                    btnSave.setState(loadingState, null);
                } else if (responseWrapper instanceof ResponseWrapper.Success) {
                    EditSalesPaymentBinding binding = editSalesPaymentFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    LoadingButton btnSave = binding.viewAddPaymentBottom.btnSave;
                    Intrinsics.checkNotNullExpressionValue(btnSave, "binding.viewAddPaymentBottom.btnSave");
                    int buttonId = LoadingButton.defaultState;
                    // Success returns the button to DEFAULT, shows the updated message and
                    // finishes the activity.
                    btnSave.setState(defaultState, null);
                    Toast.makeText(editSalesPaymentFragment.requireContext(), editSalesPaymentFragment.getString(R.string.msg_payment_updated_succuessfully), 0).show();
                    Activity activity = editSalesPaymentFragment.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                } else if (responseWrapper instanceof ResponseWrapper.Error) {
                    EditSalesPaymentBinding binding = editSalesPaymentFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    LoadingButton btnSave = binding.viewAddPaymentBottom.btnSave;
                    Intrinsics.checkNotNullExpressionValue(btnSave, "binding.viewAddPaymentBottom.btnSave");
                    int buttonId = LoadingButton.defaultState;
                    // The error resets the button to DEFAULT and leaves the activity open, so Save
                    // can be pressed again.
                    btnSave.setState(defaultState, null);
                    Context requireContext = editSalesPaymentFragment.requireContext();
                    ErrorMessages errorMessages = ErrorMessages.INSTANCE;
                    Context requireContext2 = editSalesPaymentFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                    Toast.makeText(requireContext, ErrorMessages.getErrorMessage(errorMessages, requireContext2, ((ResponseWrapper.Error) responseWrapper).throwable, null, 4), 0).show();
                }
                return;
            }
            default: {
                EditSalesPaymentFragment editSalesPaymentFragment = this.fragment;
                SalesPaymentBalanceRequest changedRequest = (SalesPaymentBalanceRequest) obj;
                int i = EditSalesPaymentFragment.COMPANION_ID;
                Intrinsics.checkNotNullParameter(editSalesPaymentFragment, "this$0");
                // The decision reads the view model's paymentFormData value, not the request
                // passed to onChanged.
                SalesPaymentBalanceRequest request = editSalesPaymentFragment.getSalesPaymentViewModel().paymentFormData.getValue();
                Unit result;
                // With no form data, result stays null and the check after this block disables
                // Save.
                if (request == null) {
                    result = null;
                } else {
                    EditSalesPaymentBinding binding = editSalesPaymentFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    LoadingButton btnSave = binding.viewAddPaymentBottom.btnSave;
                    // Saving needs a customer, a date and a positive amount
                    boolean enabled;
                    if (request.getCustomerId() != null && request.getDate() != null) {
                        Integer amount = request.getAmount();
                        // A null amount counts as 0. With customer and date set, an amount of 0 or
                        // null keeps Save disabled, while 500 enables it.
                        if ((amount == null ? 0 : amount.intValue()) > 0) {
                            enabled = true;
                        } else {
                            enabled = false;
                        }
                    } else {
                        enabled = false;
                    }
                    btnSave.setEnabled(enabled);
                    EditSalesPaymentBinding binding2 = editSalesPaymentFragment.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView tvAmount = binding2.viewAddPaymentBottom.tvValueSaving;
                    Context context = editSalesPaymentFragment.getContext();
                    Integer amount = request.getAmount();
                    // The Integer amount is widened to a Double for formatAmount (500 becomes
                    // 500.0), and a null amount is passed as null.
                    tvAmount.setText(AppUtils.formatAmount(context, amount == null ? null : Double.valueOf(amount.intValue()), false, 4));
                    result = Unit.INSTANCE;
                }
                // result is null only when paymentFormData had no value, so this block acts as the
                // else of that check.
                if (result == null) {
                    EditSalesPaymentBinding binding = editSalesPaymentFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.viewAddPaymentBottom.btnSave.setEnabled(false);
                }
                return;
            }
        }
    }
}
