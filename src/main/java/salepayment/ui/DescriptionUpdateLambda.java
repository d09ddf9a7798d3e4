/*
 * One-argument callback that applies a new note text to a single entry row. It writes the text
 * into the row's sale, shows it in the row's description view and sends the entry's id and text to
 * the view model's updateEntryNote. It is built by PaymentDescriptionMenuLambda for the
 * description menu.
 */
package salepayment.ui;

import android.text.TextUtils;
import android.widget.TextView;

import app.binding.TransactionDetailBinding;
import app.pending.Entry;
import app.util.AppUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class DescriptionUpdateLambda extends Lambda implements Function1 {
    public final PaymentAgainstEntryItem itemView;
    public final SalesPaymentAgainstEntriesFragment fragment;
    public final Entry entry;

    public DescriptionUpdateLambda(PaymentAgainstEntryItem paymentAgainstEntryItem, SalesPaymentAgainstEntriesFragment salesPaymentAgainstEntriesFragment, Entry entry) {
        super(1);
        this.itemView = paymentAgainstEntryItem;
        this.fragment = salesPaymentAgainstEntriesFragment;
        this.entry = entry;
    }

    @Override
    public Object invoke(Object obj) {
        // Function1 bridge: casts the argument to String and returns Unit.
        invoke((String) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(String str) {
        Entry sale = this.itemView.sale;
        if (sale != null) {
            sale.description = str;
        }
        TransactionDetailBinding binding = this.itemView.binding;
        TextView textView = binding != null ? binding.tvDescription : null;
        if (textView != null) {
            textView.setText(str);
        }
        // TextUtils.isEmpty treats null and "" alike, so clearing the note hides the view instead
        // of leaving a blank line.
        if (!TextUtils.isEmpty(str)) {
            if (textView != null) {
                AppUtils.showView(textView);
            }
        } else if (textView != null) {
            AppUtils.hideView(textView);
        }
        // The view model is updated even when the row has no sale or binding, so the stored note
        // changes regardless of what is on screen.
        SalesPaymentAgainstEntriesFragment.getSalesPaymentViewModel(this.fragment).updateEntryNote(this.entry.getId(), str);
    }
}
