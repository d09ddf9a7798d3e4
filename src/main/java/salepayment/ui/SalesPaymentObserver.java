/*
 * Updates the sales payment fragment's views from one of two LiveData streams, chosen by the type
 * given at construction. For type 0 it ignores the emitted value and reads the view model's
 * salesEntries request again, to enable the save button and show the running total. For other
 * types it switches on a ResponseWrapper. Loading shows only the progress bar. Success fills the
 * sale details, wires the inputs and the save button, and passes the customer id and the date to
 * the view model. Error shows a toast and closes the activity. Every view access goes through the
 * fragment's binding, which must be set before a value arrives.
 */
package salepayment.ui;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.binding.SalesIxmeRenAgainstEntryBinding;


import app.util2.NullChecks;

import app.clicklisteners.ClickDispatcher;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.common.model.EntrySale;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.salepayment.viewmodel.SalesPaymentViewModel;


import filters.DecimalRangeInputFilter;

import app.error.ErrorMessages;

import salepayment.model.SalesPaymentEntryRequest;

import app.sales.SaleEntryResponse;

import app.util.AppUtils;

import java.util.Date;
import androidx.core.content.ContextCompat;

/**
 * Type 0 reacts to changes of the payment entry request, any other type to the
 * loaded sale entry response of the sales payment screen.
 */
public final class SalesPaymentObserver implements Observer {
    /**
     * 0 selects the request handler; any other value selects the response handler.
     */
    public final int type;
    /**
     * Owns the binding, the view model, saleEntry and saleDate, which both handlers read, and
     * saleEntry, which the success path writes.
     */
    public final SalesPaymentFragment fragment;

    public SalesPaymentObserver(SalesPaymentFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        SalesPaymentFragment fragment = this.fragment;
        SalesIxmeRenAgainstEntryBinding binding;
        switch (this.type) {
            case 0: {
                // The request is read at delivery time, so the button state always reflects the
                // latest value held by salesEntries.
                SalesPaymentEntryRequest request = fragment.getSalesPaymentViewModel().salesEntries.getValue();
                if (request != null) {
                    binding = fragment.binding;
                    // Each read of the binding repeats this check, so a value delivered while the
                    // binding is null throws an uninitialized-property error.
                    if (binding == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    // Save is enabled only with a customer, a date and a total above zero.
                    binding.addPaymentBottom.btnSave.setEnabled(request.getCustomerId() != null && request.getDate() != null && request.getTotalAmount() > 0);
                    binding = fragment.binding;
                    if (binding == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    // The total goes to the same paise formatter as the sale amount, with the flag
                    // false.
                    binding.addPaymentBottom.tvValueSaving.setText(AppUtils.formatPaiseAsCurrency(fragment.getContext(), Double.valueOf(request.getTotalAmount()), false));
                } else {
                    // With no request, save is disabled and the total label keeps its previous
                    // text.
                    binding = fragment.binding;
                    if (binding == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    binding.addPaymentBottom.btnSave.setEnabled(false);
                }
                return;
            }
            default: {
                // A value that is not a ResponseWrapper throws ClassCastException here. A wrapper
                // that matches none of the three kinds changes nothing.
                ResponseWrapper wrapper = (ResponseWrapper) obj;
                // The scroll content and the bottom payment bar are hidden, so only the progress
                // bar is visible while loading.
                if (wrapper instanceof ResponseWrapper.Loading) {
                    binding = fragment.binding;
                    if (binding == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    AppUtils.showView(binding.progressBar);
                    binding = fragment.binding;
                    if (binding == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    AppUtils.hideView(binding.scrollView);
                    binding = fragment.binding;
                    if (binding == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    AppUtils.hideView(binding.addPaymentBottom.rootView);
                } else if (wrapper instanceof ResponseWrapper.Success) {
                    // The progress bar is swapped for the content and the bottom bar before any
                    // field is filled.
                    binding = fragment.binding;
                    if (binding == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    AppUtils.hideView(binding.progressBar);
                    binding = fragment.binding;
                    if (binding == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    AppUtils.showView(binding.scrollView);
                    binding = fragment.binding;
                    if (binding == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    AppUtils.showView(binding.addPaymentBottom.rootView);
                    // A null data or entry leaves saleEntry null. The labels then receive null
                    // values, and the balance counts as 0.
                    SaleEntryResponse data = (SaleEntryResponse) wrapper.getData();
                    EntrySale sale = data == null ? null : data.getEntry();
                    // The sale is stored on the fragment first, because the fields below read
                    // fragment.saleEntry rather than the local value.
                    fragment.saleEntry = sale;
                    binding = fragment.binding;
                    if (binding == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    binding.tvName.setText(sale == null ? null : sale.customerName);
                    binding = fragment.binding;
                    if (binding == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    TextView entryDateView = binding.tvEntryDate;
                    EntrySale dateSale = fragment.saleEntry;
                    Date date;
                    // The date is formatted as day, short month and year, then placed into a
                    // prefixed label. A missing date passes null into that label.
                    String formattedDate = (dateSale == null || (date = dateSale.getParsedDate()) == null) ? null : AppUtils.formatDateWithPattern(date, "d MMM, yyyy");
                    entryDateView.setText(fragment.getString(R.string.label_entry_date_with_prefix, new Object[]{formattedDate}));
                    binding = fragment.binding;
                    if (binding == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    binding.overview.tvTitleLeft.setText(fragment.getString(R.string.label_sale_amount));
                    binding = fragment.binding;
                    if (binding == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    TextView saleAmountView = binding.overview.tvValueLeft;
                    Context context = fragment.getContext();
                    EntrySale amountSale = fragment.saleEntry;
                    Integer saleAmount;
                    // The sale total is passed as a Double in paise, or null when missing,
                    // matching how the row item formats amounts.
                    Double saleValue = (amountSale == null || (saleAmount = amountSale.getTotalAmount()) == null) ? null : Double.valueOf(saleAmount.intValue());
                    saleAmountView.setText(AppUtils.formatPaiseAsCurrency(context, saleValue, false));
                    binding = fragment.binding;
                    if (binding == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    binding.overview.tvTitleRight.setText(fragment.getString(R.string.label_balance));
                    EntrySale balanceSale = fragment.saleEntry;
                    Integer balance;
                    // A missing balance counts as 0 and takes the red branch below.
                    int balanceValue = (balanceSale == null || (balance = balanceSale.getBalanceAmount()) == null) ? 0 : balance.intValue();
                    // For example, a balance of -500 is shown in green with the formatter flag
                    // true, while a balance of 0 or 500 is shown in red with the flag false.
                    if (balanceValue < 0) {
                        binding = fragment.binding;
                        if (binding == null) {
                            NullChecks.throwUninitializedProperty("binding");
                            throw null;
                        }
                        binding.overview.tvValueRight.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.green_primary));
                        binding = fragment.binding;
                        if (binding == null) {
                            NullChecks.throwUninitializedProperty("binding");
                            throw null;
                        }
                        TextView balanceView = binding.overview.tvValueRight;
                        Context balanceContext = fragment.getContext();
                        EntrySale shownSale = fragment.saleEntry;
                        Integer shownBalance;
                        Double balanceAmount = (shownSale == null || (shownBalance = shownSale.getBalanceAmount()) == null) ? null : Double.valueOf(shownBalance.intValue());
                        // The amount shown is read from saleEntry again, not from balanceValue, so
                        // a null balance here would pass null to the formatter.
                        balanceView.setText(AppUtils.formatPaiseAsCurrency(balanceContext, balanceAmount, true));
                    } else {
                        binding = fragment.binding;
                        if (binding == null) {
                            NullChecks.throwUninitializedProperty("binding");
                            throw null;
                        }
                        binding.overview.tvValueRight.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.red_primary));
                        binding = fragment.binding;
                        if (binding == null) {
                            NullChecks.throwUninitializedProperty("binding");
                            throw null;
                        }
                        TextView balanceView = binding.overview.tvValueRight;
                        Context balanceContext = fragment.getContext();
                        EntrySale shownSale = fragment.saleEntry;
                        Integer shownBalance;
                        Double balanceAmount = (shownSale == null || (shownBalance = shownSale.getBalanceAmount()) == null) ? null : Double.valueOf(shownBalance.intValue());
                        balanceView.setText(AppUtils.formatPaiseAsCurrency(balanceContext, balanceAmount, false));
                    }
                    binding = fragment.binding;
                    if (binding == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    // The date field shows the fragment's saleDate, not the date of the loaded
                    // sale.
                    binding.etDate.setText(AppUtils.formatDateShort(fragment.saleDate));
                    binding = fragment.binding;
                    if (binding == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    // Taps on the date field go to a dispatcher built with the fragment.
                    binding.etDate.setOnClickListener(new app.carousel.ClickDispatcher(fragment));
                    binding = fragment.binding;
                    if (binding == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    // The filter array is replaced on each success, so only this one range filter
                    // applies to the payment amount.
                    binding.etPaymentAmount.setFilters(new DecimalRangeInputFilter[]{new DecimalRangeInputFilter(0.0d, 2.147483647E7d)});
                    binding = fragment.binding;
                    if (binding == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    TextView paymentAmountView = binding.etPaymentAmount;
                    NullChecks.checkNotNullMessage(paymentAmountView, "binding.etPaymentAmount");
                    // Each success adds one more watcher to this field, and this handler removes
                    // none.
                    paymentAmountView.addTextChangedListener(new SaleAmountTextWatcher(fragment));
                    binding = fragment.binding;
                    if (binding == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    TextView discountDescriptionView = binding.etDiscountDescription;
                    NullChecks.checkNotNullMessage(discountDescriptionView, "binding.etDiscountDescription");
                    // The description field gets its own watcher built with the fragment, added on
                    // each success in the same way.
                    discountDescriptionView.addTextChangedListener(new SaleNoteTextWatcher(fragment));
                    binding = fragment.binding;
                    if (binding == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    // The save click goes to a dispatcher built with the fragment. Whether the
                    // button is enabled depends on the request handler.
                    binding.addPaymentBottom.btnSave.setOnClickListener(new ClickDispatcher(fragment));
                    SalesPaymentViewModel viewModel = fragment.getSalesPaymentViewModel();
                    EntrySale selectedSale = fragment.saleEntry;
                    // A null sale gives a null customer id, and the request handler then keeps
                    // save disabled.
                    Long customerId = selectedSale != null ? selectedSale.getCustomerId() : null;
                    androidx.lifecycle.MutableLiveData<SalesPaymentEntryRequest> requestData = viewModel.salesEntries;
                    // A new request is built from the current value and gets the loaded sale's
                    // customer id. The id is null when no sale came back.
                    SalesPaymentEntryRequest request = new SalesPaymentEntryRequest(requestData.getValue());
                    request.setCustomerId(customerId);
                    // setValue must run on the main thread, and it notifies the active observers
                    // of salesEntries.
                    requestData.setValue(request);
                    SalesPaymentViewModel paymentViewModel = fragment.getSalesPaymentViewModel();
                    // The entries request takes the selected date in request format, which is
                    // required to be non-null.
                    String requestDate = AppUtils.formatIsoDate(fragment.saleDate);
                    NullChecks.checkNotNullMessage(requestDate, "selectedDate.getRequestFormat()");
                    // Called after the request update, with the ISO-formatted saleDate that was
                    // checked above.
                    paymentViewModel.setSalesNote(requestDate);
                } else if (wrapper instanceof ResponseWrapper.Error) {
                    binding = fragment.binding;
                    if (binding == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    // Only the progress bar is hidden. The content and the bottom bar keep their
                    // last visibility before the activity closes.
                    AppUtils.hideView(binding.progressBar);
                    // The toast uses getContext, which may be null. The message uses
                    // requireContext, which throws if the fragment is not attached.
                    Context context = fragment.getContext();
                    ErrorMessages errorMessages = ErrorMessages.INSTANCE;
                    Context requiredContext = fragment.requireContext();
                    NullChecks.checkNotNullMessage(requiredContext, "requireContext()");
                    Toast.makeText(context, ErrorMessages.getErrorMessage(errorMessages, requiredContext, ((ResponseWrapper.Error) wrapper).error, null, 4), Toast.LENGTH_SHORT).show();
                    // Any error closes the host activity. When the fragment has no activity,
                    // nothing is finished.
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
                return;
            }
        }
    }
}
