/*
 * Drives IxmeRenFragment's screen from its view model streams and labels its two pager tabs.
 * onConfigureTab names tabs by position, while onChanged branches on the kind fixed at
 * construction: 0 handles the vendor's pending entries and balance, 1 reacts to edits of the entry
 * request, and any other value handles the add-payment response. Every branch reads and writes the
 * fragment's binding and fields directly, so it must only fire while the fragment's view exists. A
 * successful add records the date, returns RESULT_OK and finishes the host activity.
 */
package app.ixmeren;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.common.model.Module;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.pagarbook.baseui.views.LoadingButton;

import app.analytics4.AnalyticsTracker;
import app.error.ErrorMessages;
import app.error.UserSessionPrefs;
import app.util.AppUtils;
import app.expense.IxmeRenEntryRequest;
import app.summary.VendorPendingEntries;

// Tab titles and observers of IxmeRenFragment; kind selects the observed stream.
public final class PaymentTabsObserver implements Observer, TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;
    public final IxmeRenFragment fragment;

    public PaymentTabsObserver(IxmeRenFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int i) {
        Fragment fragment = this.fragment;
        // Position 0 gets the against-entries title and any other position the
        // against-total-balance title, in the same order as PaymentPagerAdapter.
        tab.setText(i == 0 ? fragment.getString(R.string.label_against_entries) : fragment.getString(R.string.label_against_total_balance));
    }

    @Override
    public void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                // Vendor's pending entries and balance
                IxmeRenFragment ixmeRenFragment = this.fragment;
                ResponseWrapper responseWrapper = (ResponseWrapper) obj;
                // While loading, the pager is hidden behind the progress bar; both Success and
                // Error show it again.
                if (responseWrapper instanceof ResponseWrapper.Loading) {
                    AppUtils.showView(ixmeRenFragment.binding.progressBar);
                    AppUtils.hideView(ixmeRenFragment.binding.viewPager);
                } else if (responseWrapper instanceof ResponseWrapper.Success) {
                    AppUtils.hideView(ixmeRenFragment.binding.progressBar);
                    AppUtils.showView(ixmeRenFragment.binding.viewPager);
                    // A null payload skips the balance text entirely, but the pager height is
                    // still recalculated below.
                    if (responseWrapper.getData() != null) {
                        VendorPendingEntries data = (VendorPendingEntries) responseWrapper.getData();
                        int balance;
                        Integer balanceAmount;
                        // A missing balance counts as 0, which takes the non-negative branch.
                        if (data != null && (balanceAmount = data.getBalanceAmount()) != null) {
                            balance = balanceAmount;
                        } else {
                            balance = 0;
                        }
                        // The sign chooses both the text and the colour: a balance of 500 is shown
                        // as -500.0 with flag true in red, -300 as -300.0 with flag false in
                        // green, and 0 as -0.0 in red.
                        if (balance >= 0) {
                            TextView tvBalance = ixmeRenFragment.binding.header.tvValueYetToReceive;
                            Context context = ixmeRenFragment.requireContext();
                            Double amount;
                            Integer amountValue;
                            // The amount is read from the payload again instead of reusing
                            // balance, so when balanceAmount is null the formatter receives null,
                            // not 0.
                            if (data != null && (amountValue = data.getBalanceAmount()) != null) {
                                amount = (double) amountValue.intValue() * -1;
                            } else {
                                amount = null;
                            }
                            tvBalance.setText(AppUtils.formatPaiseAsCurrency(context, amount, true));
                            ixmeRenFragment.binding.header.tvValueYetToReceive.setTextColor(ContextCompat.getColor(ixmeRenFragment.requireContext(), R.color.red_primary));
                        } else {
                            TextView tvBalance = ixmeRenFragment.binding.header.tvValueYetToReceive;
                            Context context = ixmeRenFragment.requireContext();
                            Double amount;
                            Integer amountValue;
                            if (data != null && (amountValue = data.getBalanceAmount()) != null) {
                                amount = (double) amountValue.intValue();
                            } else {
                                amount = null;
                            }
                            tvBalance.setText(AppUtils.formatPaiseAsCurrency(context, amount, false));
                            ixmeRenFragment.binding.header.tvValueYetToReceive.setTextColor(ContextCompat.getColor(ixmeRenFragment.requireContext(), R.color.green_primary));
                        }
                    }
                    // Called after every Success, whether or not a payload arrived.
                    ixmeRenFragment.updatePagerHeight();
                } else if (responseWrapper instanceof ResponseWrapper.Error) {
                    AppUtils.hideView(ixmeRenFragment.binding.progressBar);
                    AppUtils.showView(ixmeRenFragment.binding.viewPager);
                    // An error clears the form through resetForm and leaves the user on the screen
                    // with a message.
                    ixmeRenFragment.resetForm();
                    Context context = ixmeRenFragment.getContext();
                    Context context1 = ixmeRenFragment.requireContext();
                    Toast.makeText(context, ErrorMessages.getErrorMessage(ErrorMessages.INSTANCE, context1, ((ResponseWrapper.Error) responseWrapper).getThrowable(), null, 4), 0)
                            .show();
                }
                return;
            }
            case 1: {
                IxmeRenFragment ixmeRenFragment2 = this.fragment;
                // The new request value itself is not read; any change only reruns
                // updateSubmitState and updatePagerHeight.
                IxmeRenEntryRequest ixmeRenEntryRequest = (IxmeRenEntryRequest) obj;
                ixmeRenFragment2.updateSubmitState();
                ixmeRenFragment2.updatePagerHeight();
                return;
            }
            default: {
                // Response of adding a payment against entries
                IxmeRenFragment ixmeRenFragment = this.fragment;
                ResponseWrapper responseWrapper = (ResponseWrapper) obj;
                if (responseWrapper instanceof ResponseWrapper.Loading) {
                    LoadingButton loadingButton = ixmeRenFragment.binding.addPaymentBottom.btnSave;
                    // The save button stays in LOADING until Success or Error sets it back to
                    // DEFAULT.
                    loadingButton.setState(LoadingButton.ButtonState.LOADING, null);
                } else if (responseWrapper instanceof ResponseWrapper.Success) {
                    Context context = ixmeRenFragment.requireContext();
                    // The last argument marks this as a payment against entries;
                    // VendorPaymentObserver logs the same event with against_vendor.
                    AnalyticsTracker.INSTANCE.logPaymentEvent(context, "Added Payment", ixmeRenFragment.getSource(), "expense", "against_entries");
                    LoadingButton loadingButton2 = ixmeRenFragment.binding.addPaymentBottom.btnSave;
                    loadingButton2.setState(LoadingButton.ButtonState.DEFAULT, null);
                    Context context1 = ixmeRenFragment.requireContext();
                    // selectedDate is stored as the expense module's date in UserSessionPrefs only
                    // after a successful save.
                    UserSessionPrefs.updateModuleDate(context1, Module.EXPENSE, ixmeRenFragment.selectedDate);
                    Toast.makeText(ixmeRenFragment.getContext(), "Expense Payment Added Successfully", 0).show();
                    Activity activity = ixmeRenFragment.getActivity();
                    if (activity != null) {
                        // -1 is Activity.RESULT_OK; it is set before finish so the calling screen
                        // receives it.
                        activity.setResult(-1);
                    }
                    Activity activity2 = ixmeRenFragment.getActivity();
                    if (activity2 != null) {
                        activity2.finish();
                    }
                } else if (responseWrapper instanceof ResponseWrapper.Error) {
                    LoadingButton loadingButton3 = ixmeRenFragment.binding.addPaymentBottom.btnSave;
                    // On failure the button goes back to DEFAULT and the activity stays open so
                    // the save can be tried again.
                    loadingButton3.setState(LoadingButton.ButtonState.DEFAULT, null);
                    Context context = ixmeRenFragment.getContext();
                    Context context1 = ixmeRenFragment.requireContext();
                    Toast.makeText(context, ErrorMessages.getErrorMessage(ErrorMessages.INSTANCE, context1, ((ResponseWrapper.Error) responseWrapper).getThrowable(), null, 4), 0)
                            .show();
                }
                return;
            }
        }
    }
}
