/*
 * Shows one sale entry as a list row where a payment amount can be entered against it. bind fills
 * the date, the sale amount and the balance from the Entry, and wires the detail and menu icons to
 * click dispatchers. It then limits the amount field with a range filter and attaches a new
 * AmountTextWatcher, which writes checked amounts back to the Entry and reports them through
 * onPaymentSaved. The field's view tag holds its current watcher, so a recycled row drops the old
 * watcher before the new one is added. Any amount already stored on the Entry is then put back
 * into the field.
 */
package salepayment.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.attachment.ui.AmountFormatter;

import app.binding.TransactionDetailBinding;


import app.util2.NullChecks;

import app.clicklisteners.ClickDispatcher;

import com.pelvonor.quatedex.R;


import kotlin.Unit;

import filters.DecimalRangeInputFilter;

import kotlin.jvm.functions.Function2;


import app.pending.Entry;

import app.util.AppUtils;

import androidx.viewbinding.ViewBinding;

import java.util.Date;
import androidx.core.content.ContextCompat;
import com.xwray.groupie.viewbinding.BindableItem;
import kotlin.jvm.functions.Function0;

public final class PaymentAgainstEntryItem extends BindableItem {
    public static final int TYPE = 0;
    /**
     * The last binding given to bind. It is null until the first bind and replaced each time the
     * row is bound again.
     */
    public TransactionDetailBinding binding;
    public final Function0<Unit> onAction;
    /**
     * The watcher calls this with the amount and the description text, or with two nulls when the
     * input is empty, zero or larger than the balance.
     */
    public final Function2<Integer, String, Unit> onPaymentSaved;
    public final Function2<PaymentAgainstEntryItem, View, Unit> onItemClick;
    /**
     * May be null; bind and the watcher test for null before each use.
     */
    public final Entry sale;

    @SuppressWarnings("unchecked")
    public PaymentAgainstEntryItem(Entry sale, Function0<Unit> onAction, Function2<? super PaymentAgainstEntryItem, ? super View, Unit> onItemClick, Function2<? super Integer, ? super String, Unit> onPaymentSaved) {
        this.sale = sale;
        this.onAction = onAction;
        // The unchecked casts only narrow the wildcard types so the fields can be invoked with
        // these exact argument types.
        this.onItemClick = (Function2<PaymentAgainstEntryItem, View, Unit>) onItemClick;
        this.onPaymentSaved = (Function2<Integer, String, Unit>) onPaymentSaved;
    }

    @Override
    public int getLayout() {
        return R.layout.item_payment_against_entry;
    }

    @Override
    public ViewBinding initializeViewBinding(View view) {
        NullChecks.checkParameterNotNull(view, "view");
        // The layout must hold every view that TransactionDetailBinding.bind looks up.
        return TransactionDetailBinding.bind(view);
    }

    @Override
    public void bind(ViewBinding viewBinding, int position) {
        TransactionDetailBinding transactionDetailBinding = (TransactionDetailBinding) viewBinding;
        NullChecks.checkParameterNotNull(transactionDetailBinding, "binding");
        // Kept on the item so code outside bind can reach the current row's views.
        this.binding = transactionDetailBinding;
        Context context = transactionDetailBinding.rootView.getContext();
        TextView textView = transactionDetailBinding.tvEntryName;
        Entry entry = this.sale;
        Date date;
        // A missing sale or date leaves the label with no text.
        textView.setText((entry == null || (date = entry.getDate()) == null) ? null : AppUtils.formatDateWithPattern(date, "d MMM | EEE"));
        transactionDetailBinding.tvTitleLeft.setText(context.getString(R.string.label_sale_amount));
        TextView textView2 = transactionDetailBinding.tvValueLeft;
        Entry entry2 = this.sale;
        Integer salesAmount;
        // The sale amount goes to the formatter as a Double, or as null when the sale or its
        // amount is missing.
        textView2.setText(AppUtils.formatPaiseAsCurrency(context, (entry2 == null || (salesAmount = entry2.getSalesAmount()) == null) ? null : Double.valueOf(salesAmount.intValue()), false));
        Entry entry3 = this.sale;
        // A non-zero balance is shown formatted in red. A null balance, a zero balance or a
        // missing sale shows the no-dues label in grey.
        if ((entry3 == null ? null : entry3.getBalanceAmount()) != null) {
            Integer balanceAmount = this.sale.getBalanceAmount();
            if (balanceAmount == null || balanceAmount.intValue() != 0) {
                TextView tvValueRight = transactionDetailBinding.tvValueRight;
                // The 4 passed here is kept as given, together with the false flag.
                AmountFormatter.setFormattedAmount(this.sale.getBalanceAmount().intValue(), context, false, 4, tvValueRight);
                transactionDetailBinding.tvValueRight.setTextColor(ContextCompat.getColor(context, R.color.red_primary));
            } else {
                transactionDetailBinding.tvValueRight.setText(context.getString(R.string.label_no_dues));
                transactionDetailBinding.tvValueRight.setTextColor(ContextCompat.getColor(context, R.color.grey_1));
            }
        } else {
            transactionDetailBinding.tvValueRight.setText(context.getString(R.string.label_no_dues));
            transactionDetailBinding.tvValueRight.setTextColor(ContextCompat.getColor(context, R.color.grey_1));
        }
        // Both icons send the click to a dispatcher built with this item.
        transactionDetailBinding.ivDetail.setOnClickListener(new ClickDispatcher(this));
        transactionDetailBinding.ivMenu.setOnClickListener(new app.carousel.ClickDispatcher(this));
        // The filter array is replaced on every bind, so only this one range filter applies.
        transactionDetailBinding.etReceivedAmount.setFilters(new DecimalRangeInputFilter[]{new DecimalRangeInputFilter(0.0d, 2.147483647E7d)});
        TextView textView3 = transactionDetailBinding.etReceivedAmount;
        NullChecks.checkNotNullMessage(textView3, "this.etReceivedAmount");
        // Without removing the tagged watcher, every rebind of a recycled row would add one more
        // watcher, and old watchers would keep writing into the Entry of a different item.
        Object previousWatcher = textView3.getTag();
        if (previousWatcher instanceof AmountTextWatcher) {
            textView3.removeTextChangedListener((AmountTextWatcher) previousWatcher);
        }
        // The same binding serves as the input and the payment binding, so one field's error is
        // cleared and set.
        AmountTextWatcher amountTextWatcher = new AmountTextWatcher(transactionDetailBinding, transactionDetailBinding, context, this);
        // The tag must be set to the new watcher so that the next bind can find and remove it.
        textView3.setTag(amountTextWatcher);
        textView3.addTextChangedListener(amountTextWatcher);
        Entry entry4 = this.sale;
        // The watcher is attached by now, so setting the text runs it. A restored amount is
        // checked and reported again, and empty text sends nulls and leaves the stored amount
        // null.
        if ((entry4 == null ? null : entry4.amount) != null) {
            transactionDetailBinding.etReceivedAmount.setText(String.valueOf(AppUtils.paiseToRupees(entry4.amount)));
        } else {
            transactionDetailBinding.etReceivedAmount.setText(null);
        }
        Entry entry5 = this.sale;
        // The description is shown only when non-empty. Otherwise it is cleared and hidden, so a
        // recycled row shows no old text.
        if (!TextUtils.isEmpty(entry5 == null ? null : entry5.description)) {
            TextView textView4 = transactionDetailBinding.tvDescription;
            Entry entry6 = this.sale;
            textView4.setText(entry6 != null ? entry6.description : null);
            AppUtils.showView(transactionDetailBinding.tvDescription);
            return;
        }
        transactionDetailBinding.tvDescription.setText(null);
        AppUtils.hideView(transactionDetailBinding.tvDescription);
    }
}
