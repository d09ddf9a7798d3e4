/*
 * Serves the sales payment fragment as a LiveData observer and as the TabLayoutMediator tab
 * labeller. `type` picks the observer role. Type 0 follows the pending-entries load: it swaps the
 * pager for a progress bar and back, then colours and fills the yet-to-receive header, or resets
 * the form on error. Type 1 refreshes the submit button and pager height. Any other type follows a
 * save-payment response in the same way as SalesPaymentCallback's default branch, except that
 * analytics are tagged "against_entries". The fragment must be attached with its binding set
 * whenever any callback runs.
 */
package salepayment.ui;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.analytics4.AnalyticsTracker;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.common.model.Module;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.pagarbook.baseui.views.LoadingButton;
import app.pending.CustomerPendingEntries;
import app.util.AppUtils;
import app.error.ErrorMessages;
import app.error.UserSessionPrefs;
import androidx.core.content.ContextCompat;

public final class SalesPaymentSummaryObserver implements Observer, TabLayoutMediator.TabConfigurationStrategy {
    // Selects which observer this instance acts as
    public final int type;
    /**
     * Fragment whose binding, fields and helper methods each branch uses.
     */
    public final SalesPaymentFragment2 fragment;

    public SalesPaymentSummaryObserver(SalesPaymentFragment2 salesPaymentFragment2, int i) {
        this.type = i;
        this.fragment = salesPaymentFragment2;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            // Pending-entries load for the customer; the value must be a ResponseWrapper carrying
            // CustomerPendingEntries on success.
            case 0: {
                SalesPaymentFragment2 salesPaymentFragment2 = this.fragment;
                ResponseWrapper responseWrapper = (ResponseWrapper) obj;
                if (responseWrapper instanceof ResponseWrapper.Loading) {
                    // The progress bar replaces the pager while loading; the Success and Error
                    // branches both swap them back.
                    AppUtils.showView(salesPaymentFragment2.binding.progressBar);
                    AppUtils.hideView(salesPaymentFragment2.binding.viewPager);
                    return;
                } else if (responseWrapper instanceof ResponseWrapper.Success) {
                    AppUtils.hideView(salesPaymentFragment2.binding.progressBar);
                    AppUtils.showView(salesPaymentFragment2.binding.viewPager);
                    // With no data, the header text is left as it was, but the pager height is
                    // still recomputed below.
                    if (responseWrapper.getData() != null) {
                        CustomerPendingEntries customerPendingEntries = (CustomerPendingEntries) responseWrapper.getData();
                        Integer balanceAmount;
                        // A missing entries object or balance counts as 0, which takes the
                        // non-negative branch; for example, a balance of -500 goes green with flag
                        // true, and 0 or 500 go red with flag false.
                        int intValue = (customerPendingEntries != null && (balanceAmount = customerPendingEntries.getBalanceAmount()) != null) ? balanceAmount : 0;
                        if (intValue < 0) {
                            TextView textView = salesPaymentFragment2.binding.header.tvValueYetToReceive;
                            Context requireContext = salesPaymentFragment2.requireContext();
                            Double amount;
                            Integer balance;
                            // The balance is read again and widened to a double for the formatter;
                            // the boolean argument differs only between the two branches.
                            if (customerPendingEntries != null && (balance = customerPendingEntries.getBalanceAmount()) != null) {
                                amount = (double) balance.intValue();
                            } else {
                                amount = null;
                            }
                            textView.setText(AppUtils.formatPaiseAsCurrency(requireContext, amount, true));
                            salesPaymentFragment2.binding.header.tvValueYetToReceive.setTextColor(ContextCompat.getColor(salesPaymentFragment2.requireContext(), R.color.green_primary));
                        } else {
                            TextView textView = salesPaymentFragment2.binding.header.tvValueYetToReceive;
                            Context requireContext = salesPaymentFragment2.requireContext();
                            Double amount;
                            Integer balance;
                            if (customerPendingEntries != null && (balance = customerPendingEntries.getBalanceAmount()) != null) {
                                amount = (double) balance.intValue();
                            } else {
                                // If the balance is missing, the formatter receives null.
                                amount = null;
                            }
                            textView.setText(AppUtils.formatPaiseAsCurrency(requireContext, amount, false));
                            salesPaymentFragment2.binding.header.tvValueYetToReceive.setTextColor(ContextCompat.getColor(salesPaymentFragment2.requireContext(), R.color.red_primary));
                        }
                    }
                    // Runs after the header is updated, so the height reflects the loaded content.
                    salesPaymentFragment2.updatePagerHeight();
                    return;
                } else if (responseWrapper instanceof ResponseWrapper.Error) {
                    AppUtils.hideView(salesPaymentFragment2.binding.progressBar);
                    AppUtils.showView(salesPaymentFragment2.binding.viewPager);
                    // On a failed load the form is cleared before the error toast is shown, and
                    // the pager stays visible.
                    salesPaymentFragment2.resetForm();
                    Context context = salesPaymentFragment2.getContext();
                    ErrorMessages errorMessages = ErrorMessages.INSTANCE;
                    Context requireContext = salesPaymentFragment2.requireContext();
                    Toast.makeText(context, ErrorMessages.getErrorMessage(errorMessages, requireContext, ((ResponseWrapper.Error) responseWrapper).throwable, null, 4), 0).show();
                    return;
                } else {
                    return;
                }
            }
            // Same as SalesPaymentCallback type 1: ignores the value and re-evaluates the submit
            // button and pager height.
            case 1: {
                SalesPaymentFragment2 salesPaymentFragment2 = this.fragment;
                salesPaymentFragment2.updateSubmitButton();
                salesPaymentFragment2.updatePagerHeight();
                return;
            }
            // Save-payment response for the entries flow; the value must be a ResponseWrapper.
            default: {
                SalesPaymentFragment2 salesPaymentFragment2 = this.fragment;
                ResponseWrapper responseWrapper = (ResponseWrapper) obj;
                if (responseWrapper instanceof ResponseWrapper.Loading) {
                    LoadingButton loadingButton = salesPaymentFragment2.binding.addPaymentBottom.btnSave;
                    loadingButton.setState(LoadingButton.ButtonState.LOADING, null);
                    return;
                } else if (responseWrapper instanceof ResponseWrapper.Success) {
                    AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
                    Context requireContext = salesPaymentFragment2.requireContext();
                    // The last argument marks the payment as recorded against individual entries
                    // rather than the customer total.
                    analyticsTracker.logPaymentEvent(requireContext, "Added Payment", (String) salesPaymentFragment2.sourceScreen.getValue(), "sales", "against_entries");
                    LoadingButton loadingButton = salesPaymentFragment2.binding.addPaymentBottom.btnSave;
                    final LoadingButton.ButtonState buttonState = LoadingButton.ButtonState.DEFAULT;
                    loadingButton.setState(buttonState, null);
                    Context moduleContext = salesPaymentFragment2.requireContext();
                    // Stores the form's selected date as the sales module date before the screen
                    // is closed.
                    UserSessionPrefs.updateModuleDate(moduleContext, Module.SALES, salesPaymentFragment2.selectedDate);
                    Toast.makeText(salesPaymentFragment2.getContext(), salesPaymentFragment2.getString(R.string.msg_sales_payment_added), 0).show();
                    Activity activity = salesPaymentFragment2.getActivity();
                    // -1 is Activity.RESULT_OK; both activity lookups are null-checked because the
                    // fragment may already be detached.
                    if (activity != null) {
                        activity.setResult(-1);
                    }
                    Activity finishingActivity = salesPaymentFragment2.getActivity();
                    if (finishingActivity != null) {
                        finishingActivity.finish();
                        return;
                    }
                    return;
                } else if (responseWrapper instanceof ResponseWrapper.Error) {
                    LoadingButton loadingButton = salesPaymentFragment2.binding.addPaymentBottom.btnSave;
                    final LoadingButton.ButtonState buttonState = LoadingButton.ButtonState.DEFAULT;
                    // The button is reset so the user can submit again after the error toast.
                    loadingButton.setState(buttonState, null);
                    Context context = salesPaymentFragment2.getContext();
                    ErrorMessages errorMessages = ErrorMessages.INSTANCE;
                    Context requireContext = salesPaymentFragment2.requireContext();
                    Toast.makeText(context, ErrorMessages.getErrorMessage(errorMessages, requireContext, ((ResponseWrapper.Error) responseWrapper).throwable, null, 4), 0).show();
                    return;
                } else {
                    // Other wrapper states and null values are ignored.
                    return;
                }
            }
        }
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        SalesPaymentFragment2 salesPaymentFragment2 = this.fragment;
        // Position 0 is labelled "against entries" and every other position "against total
        // balance", so the pager is expected to hold two pages.
        tab.setText(i == 0 ? salesPaymentFragment2.getString(R.string.label_against_entries) : salesPaymentFragment2.getString(R.string.label_against_total_balance));
    }
}
