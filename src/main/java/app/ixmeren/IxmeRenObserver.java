/*
 * One observer serves two LiveData sources of the add-payment fragment, and kind picks the
 * behaviour. Kind 0 follows the view model's entry request and keeps the save button and total
 * label in step with it. Any other kind handles a ResponseWrapper load result. Loading shows the
 * progress bar. Success fills the expense header and balance overview, wires the input listeners
 * and stores the vendor id in the entry request. Error shows a toast and closes the activity.
 * Success sets fragment.vendor, which PaymentAmountWatcher reads on every edit.
 */
package app.ixmeren;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.ixmeren.viewmodel.IxmeRenViewModel;

import admin.injection.DispatchClickListener;
import app.attachment.ui.ViewClickListener;
import app.error.ErrorMessages;
import app.expense.IxmeRenEntryRequest;
import app.sales.Expense;
import app.sales.ExpenseEntryResponse;
import app.util.AppUtils;
import filters.DecimalRangeInputFilter;

import java.util.Date;
import kotlin.Unit;
import androidx.core.content.ContextCompat;

public final class IxmeRenObserver implements androidx.lifecycle.Observer {
    /**
     * Kind 0 selects the entry-request handler; every other value treats the emitted object as a
     * ResponseWrapper.
     */
    public final int kind;
    public final AddIxmeRenFragment fragment;

    public IxmeRenObserver(AddIxmeRenFragment addIxmeRenFragment, int i) {
        this.kind = i;
        this.fragment = addIxmeRenFragment;
    }

    @Override
    public final void onChanged(Object o) {
        boolean z = true;
        switch (this.kind) {
            case 0:
                {
                    // The emitted object is ignored here; the current request is read back from
                    // entriesState instead.
                    IxmeRenEntryRequest ixmeRenEntryRequest = this.fragment.getPaymentViewModel().entriesState.getValue();
                    Unit unit;
                    if (ixmeRenEntryRequest == null) {
                        unit = null;
                    } else {
                        // Save is enabled only when a vendor id and a date are both set and the
                        // total is positive. A total of 0 keeps it disabled even when the other
                        // fields are present.
                        if (ixmeRenEntryRequest.getVendorId() == null || ixmeRenEntryRequest.getDate() == null || ixmeRenEntryRequest.getTotalAmount() <= 0) {
                            z = false;
                        }
                        this.fragment.binding.addPaymentBottom.btnSave.setEnabled(z);
                        this.fragment.binding.addPaymentBottom.tvValueSaving.setText(AppUtils.formatPaiseAsCurrency(this.fragment.getContext(), Double.valueOf(ixmeRenEntryRequest.getTotalAmount()), false));
                        unit = Unit.INSTANCE;
                    }
                    // A null request leaves the button disabled and the total label unchanged.
                    if (unit == null) {
                        this.fragment.binding.addPaymentBottom.btnSave.setEnabled(false);
                    }
                    return;
                }
            default:
                {
                    // The cast assumes this source emits ResponseWrapper values. Only Loading,
                    // Success and Error are handled; any other subclass changes nothing.
                    ResponseWrapper responseWrapper = (ResponseWrapper) o;
                    if (responseWrapper instanceof ResponseWrapper.Loading) {
                        // The form and its bottom bar stay hidden until a result arrives.
                        AppUtils.showView(this.fragment.binding.progressBar);
                        AppUtils.hideView(this.fragment.binding.scrollView);
                        AppUtils.hideView(this.fragment.binding.addPaymentBottom.rootView);
                    } else if (responseWrapper instanceof ResponseWrapper.Success) {
                        AppUtils.hideView(this.fragment.binding.progressBar);
                        AppUtils.showView(this.fragment.binding.scrollView);
                        AppUtils.showView(this.fragment.binding.addPaymentBottom.rootView);
                        ExpenseEntryResponse data = (ExpenseEntryResponse) responseWrapper.getData();
                        Expense expense;
                        if (data == null) {
                            expense = null;
                        } else {
                            expense = data.getEntry();
                        }
                        // Stored on the fragment so the rest of this method, and the payment
                        // watcher later, read the expense from there.
                        this.fragment.vendor = expense;
                        this.fragment.binding.tvName.setText(expense == null ? null : expense.vendorName);
                        TextView textView2 = this.fragment.binding.tvEntryDate;
                        Object[] objArr = new Object[1];
                        Expense expense3 = this.fragment.vendor;
                        String formattedDate;
                        Date parsedDate;
                        // The date is formatted only when the expense and its parsed date both
                        // exist; otherwise null is passed as the label's format argument.
                        if (expense3 != null && (parsedDate = expense3.getParsedDate()) != null) {
                            formattedDate = AppUtils.formatDateWithPattern(parsedDate, "d MMM, yyyy");
                        } else {
                            formattedDate = null;
                        }
                        objArr[0] = formattedDate;
                        textView2.setText(this.fragment.getString(R.string.label_entry_date_with_prefix, objArr));
                        this.fragment.binding.overview.tvTitleLeft.setText(this.fragment.getString(R.string.label_expense_amount));
                        TextView textView3 = this.fragment.binding.overview.tvValueLeft;
                        Context context = this.fragment.getContext();
                        Expense expense4 = this.fragment.vendor;
                        Double totalAmountValue;
                        Integer totalAmount;
                        // The int total is widened to double because formatPaiseAsCurrency takes a
                        // Double. A missing total passes null.
                        if (expense4 != null && (totalAmount = expense4.getTotalAmount()) != null) {
                            totalAmountValue = (double) totalAmount.intValue();
                        } else {
                            totalAmountValue = null;
                        }
                        textView3.setText(AppUtils.formatPaiseAsCurrency(context, totalAmountValue, false));
                        this.fragment.binding.overview.tvTitleRight.setText(this.fragment.getString(R.string.label_yet_to_be_paid));
                        Expense expense5 = this.fragment.vendor;
                        int balance;
                        Integer balanceAmount;
                        if (expense5 != null && (balanceAmount = expense5.getBalanceAmount()) != null) {
                            balance = balanceAmount;
                        } else {
                            balance = 0;
                        }
                        // A balance of zero or more is shown in red, negated, with
                        // formatPaiseAsCurrency's flag set to true; for example, a balance of 2500
                        // is passed as -2500.0. A negative balance is shown in green without
                        // negation. A missing balance becomes 0 here, takes the red branch and
                        // passes null to the formatter.
                        if (balance >= 0) {
                            this.fragment.binding.overview.tvValueRight.setTextColor(ContextCompat.getColor(this.fragment.requireContext(), R.color.red_primary));
                            TextView textView5 = this.fragment.binding.overview.tvValueRight;
                            Context context3 = this.fragment.getContext();
                            Expense expense7 = this.fragment.vendor;
                            Double signedBalance;
                            Integer balanceAmount3;
                            if (expense7 != null && (balanceAmount3 = expense7.getBalanceAmount()) != null) {
                                signedBalance = (double) balanceAmount3.intValue() * -1;
                            } else {
                                signedBalance = null;
                            }
                            textView5.setText(AppUtils.formatPaiseAsCurrency(context3, signedBalance, true));
                        } else {
                            this.fragment.binding.overview.tvValueRight.setTextColor(ContextCompat.getColor(this.fragment.requireContext(), R.color.green_primary));
                            TextView textView4 = this.fragment.binding.overview.tvValueRight;
                            Context context2 = this.fragment.getContext();
                            Expense expense6 = this.fragment.vendor;
                            Double balanceValue;
                            Integer balanceAmount2;
                            if (expense6 != null && (balanceAmount2 = expense6.getBalanceAmount()) != null) {
                                balanceValue = (double) balanceAmount2.intValue();
                            } else {
                                balanceValue = null;
                            }
                            textView4.setText(AppUtils.formatPaiseAsCurrency(context2, balanceValue, false));
                        }
                        this.fragment.binding.etDate.setText(AppUtils.formatDateShort(this.fragment.selectedDate));
                        this.fragment.binding.etDate.setOnClickListener(new DispatchClickListener(this.fragment));
                        // The upper bound 2.147483647E7 is Integer.MAX_VALUE divided by 100, so an
                        // amount scaled by 100 into hundredths still fits in an int.
                        this.fragment.binding.etPaymentAmount.setFilters(new DecimalRangeInputFilter[]{new DecimalRangeInputFilter(0.0, 2.147483647E7d)});
                        TextView textView6 = this.fragment.binding.etPaymentAmount;
                        // PaymentAmountWatcher reads fragment.vendor's balance and expense id on
                        // each edit, so it depends on the assignment above.
                        textView6.addTextChangedListener(new PaymentAmountWatcher(this.fragment));
                        TextView textView7 = this.fragment.binding.etDiscountDescription;
                        textView7.addTextChangedListener(new AmountTextWatcher(this.fragment));
                        this.fragment.binding.addPaymentBottom.btnSave.setOnClickListener(new ViewClickListener(this.fragment));
                        IxmeRenViewModel paymentViewModel = this.fragment.getPaymentViewModel();
                        Expense expense8 = this.fragment.vendor;
                        // A missing expense leaves the vendor id null, which keeps save disabled
                        // through the kind 0 check.
                        Long vendorId = expense8 != null ? expense8.getVendorId() : null;
                        MutableLiveData<IxmeRenEntryRequest> mutableEntryRequest = paymentViewModel.entriesState;
                        // A new request is built from the current value and given the vendor id,
                        // and setValue then notifies observers of entriesState.
                        IxmeRenEntryRequest entryRequest = new IxmeRenEntryRequest(mutableEntryRequest.getValue());
                        entryRequest.setVendorId(vendorId);
                        mutableEntryRequest.setValue(entryRequest);
                        IxmeRenViewModel paymentViewModel2 = this.fragment.getPaymentViewModel();
                        // The selected date goes to the view model as an ISO-formatted string once
                        // the expense has loaded.
                        String requestFormat = AppUtils.formatIsoDate(this.fragment.selectedDate);
                        paymentViewModel2.updateRemarks(requestFormat);
                    } else if (responseWrapper instanceof ResponseWrapper.Error) {
                        AppUtils.hideView(this.fragment.binding.progressBar);
                        Context context = this.fragment.getContext();
                        ErrorMessages errorMessages = ErrorMessages.INSTANCE;
                        Context requireContext = this.fragment.requireContext();
                        // Duration 0 is Toast.LENGTH_SHORT, and ErrorMessages builds the text from
                        // the thrown error. The loading branch hid the form and nothing shows it
                        // again on error, so the hosting activity, if attached, is finished.
                        Toast.makeText(context, ErrorMessages.getErrorMessage(errorMessages, requireContext, ((ResponseWrapper.Error) responseWrapper).throwable, null, 4), 0)
                                .show();
                        Activity activity = this.fragment.getActivity();
                        if (activity != null) {
                            activity.finish();
                        }
                    }
                    return;
                }
        }
    }
}
