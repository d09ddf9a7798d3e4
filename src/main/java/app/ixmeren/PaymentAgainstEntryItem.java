/*
 * A Groupie BindableItem that shows one vendor entry on the payment-against-entry list. bind fills
 * in the entry's date, expense amount and balance, and wires the detail and menu buttons. It also
 * attaches an EntryAmountWatcher to the amount field; the watcher reports edits through
 * onAmountChanged and writes them into the entry. The bound binding is kept in a public field so
 * the row's views can be reached after binding.
 */
package app.ixmeren;

import android.content.Context;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.pelvonor.quatedex.R;

import admin.injection.DispatchClickListener;
import app.attachment.ui.AmountFormatter;
import app.attachment.ui.ViewClickListener;
import app.binding.TransactionDetailBinding;
import app.summary.VendorEntry;
import app.util.AppUtils;
import com.xwray.groupie.viewbinding.BindableItem;
import filters.DecimalRangeInputFilter;

import java.util.Date;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

/*
 * Item for an entry (of the Payment Against Entry page).
 * onAmountChanged receives the entered amount and the description, or nulls when the input is invalid.
 */
public final class PaymentAgainstEntryItem extends BindableItem<ViewBinding> {
    public static final int VIEW_TYPE = 0;
    /**
     * Set on every bind and null until the item is first bound.
     */
    public TransactionDetailBinding binding;
    /**
     * Holds this row's typed amount between binds, so bind can write it back into a recycled view.
     */
    public final VendorEntry entry;
    public final Function0<Unit> onDeleteClick;
    public final Function2<PaymentAgainstEntryItem, View, Unit> onViewClick;
    public final Function2<Integer, String, Unit> onAmountChanged;

    public PaymentAgainstEntryItem(VendorEntry entry, Function0<Unit> onDeleteClick, Function2<? super PaymentAgainstEntryItem, ? super View, Unit> onViewClick, Function2<? super Integer, ? super String, Unit> onAmountChanged) {
        this.entry = entry;
        this.onDeleteClick = onDeleteClick;
        this.onViewClick = (Function2<PaymentAgainstEntryItem, View, Unit>) onViewClick;
        this.onAmountChanged = (Function2<Integer, String, Unit>) onAmountChanged;
    }

    @Override
    public void bind(ViewBinding viewBinding, int position) {
        TransactionDetailBinding binding = (TransactionDetailBinding) viewBinding;
        this.binding = binding;
        Context context = binding.rootView.getContext();
        Date date;
        binding.tvEntryName.setText((this.entry == null || (date = this.entry.getDate()) == null) ? null : AppUtils.formatDateWithPattern(date, "d MMM | EEE"));
        binding.tvTitleLeft.setText(context.getString(R.string.label_expense_amount));
        TextView textView = binding.tvValueLeft;
        VendorEntry vendorEntry = this.entry;
        Integer expenseAmount;
        textView.setText(AppUtils.formatPaiseAsCurrency(context, (vendorEntry == null || (expenseAmount = vendorEntry.getExpenseAmount()) == null) ? null : Double.valueOf(expenseAmount.intValue()), false));
        VendorEntry vendorEntry2 = this.entry;
        // A null balance and a zero balance both show the no-dues label in grey. Only a nonzero
        // balance is formatted as an amount and shown in red.
        if ((vendorEntry2 != null ? vendorEntry2.getBalanceAmount() : null) == null) {
            binding.tvValueRight.setText(context.getString(R.string.label_no_dues));
            binding.tvValueRight.setTextColor(ContextCompat.getColor(context, R.color.grey_1));
        } else {
            Integer balanceAmount = this.entry.getBalanceAmount();
            if (balanceAmount != null && balanceAmount.intValue() == 0) {
                binding.tvValueRight.setText(context.getString(R.string.label_no_dues));
                binding.tvValueRight.setTextColor(ContextCompat.getColor(context, R.color.grey_1));
            } else {
                AmountFormatter.setFormattedAmount(this.entry.getBalanceAmount().intValue(), context, false, 4, binding.tvValueRight);
                binding.tvValueRight.setTextColor(ContextCompat.getColor(context, R.color.red_primary));
            }
        }
        binding.ivDetail.setOnClickListener(new ViewClickListener(this));
        binding.ivMenu.setOnClickListener(new DispatchClickListener(this));
        binding.etReceivedAmount.setFilters(new DecimalRangeInputFilter[]{new DecimalRangeInputFilter(0.0, 2.147483647E7d)});
        TextView textView2 = binding.etReceivedAmount;
        // A recycled row view keeps its text watchers. The watcher from the previous bind is kept
        // in the view's tag and removed here, so an old item's watcher does not also react to this
        // row's input.
        Object previousWatcher = textView2.getTag();
        if (previousWatcher instanceof TextWatcher) {
            textView2.removeTextChangedListener((TextWatcher) previousWatcher);
        }
        // The same binding is passed twice, so the watcher clears and sets errors on this row's
        // own amount field.
        TextWatcher amountWatcher = new EntryAmountWatcher(binding, binding, context, this);
        // The watcher is attached before the stored amount is written back. The setText below
        // therefore runs it and reports the restored amount again through onAmountChanged. An
        // entry with no amount sets empty text, which takes the watcher's empty path and reports
        // nulls.
        textView2.addTextChangedListener(amountWatcher);
        textView2.setTag(amountWatcher);
        VendorEntry vendorEntry3 = this.entry;
        Integer amount;
        // paiseToRupees turns the stored amount back into display units for the field.
        binding.etReceivedAmount.setText((vendorEntry3 == null || (amount = vendorEntry3.amount) == null) ? null : String.valueOf(AppUtils.paiseToRupees(amount)));
        VendorEntry vendorEntry4 = this.entry;
        // When the description is empty, the line is cleared and hidden. Otherwise the text is set
        // and the line is shown.
        if (TextUtils.isEmpty(vendorEntry4 != null ? vendorEntry4.description : null)) {
            binding.tvDescription.setText(null);
            AppUtils.hideView(binding.tvDescription);
            return;
        }
        TextView textView3 = binding.tvDescription;
        VendorEntry vendorEntry5 = this.entry;
        textView3.setText(vendorEntry5 != null ? vendorEntry5.description : null);
        AppUtils.showView(binding.tvDescription);
    }

    @Override
    public ViewBinding initializeViewBinding(View view) {
        return TransactionDetailBinding.bind(view);
    }

    @Override
    public int getLayout() {
        return R.layout.item_payment_against_entry;
    }
}
