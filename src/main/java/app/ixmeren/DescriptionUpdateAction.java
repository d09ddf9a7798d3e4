/*
 * Applies a new or cleared description to one expense row. It writes the text onto the row's
 * entry, updates the row's description view and shows or hides it, then sends the change to the
 * entries view model. It serves as the callback for the description menu and sheet, and gets null
 * when a description is deleted.
 */
package app.ixmeren;

import android.text.TextUtils;
import android.widget.TextView;

import kotlin.Unit;
import app.binding.TransactionDetailBinding;
import kotlin.jvm.functions.Function1;
import app.summary.VendorEntry;
import app.util.AppUtils;
import kotlin.jvm.internal.Lambda;

public final class DescriptionUpdateAction extends Lambda implements Function1 {

    public final PaymentAgainstEntryItem holder;
    public final ExpenseEntriesFragment fragment;
    public final VendorEntry entryIdSource;

    @Override
    public Object invoke(Object value) {
        invoke((String) value);
        return Unit.INSTANCE;
    }

    public final void invoke(final String descriptionText) {
        // The row may not yet have an entry or a binding; each step is skipped when its target is
        // null, but the view model update at the end still runs.
        VendorEntry holderEntry = holder.entry;
        if (holderEntry != null) {
            holderEntry.description = descriptionText;
        }

        TransactionDetailBinding binding = holder.binding;
        TextView textView = null;
        if (binding == null) {
            textView = null;
        } else {
            textView = binding.tvDescription;
        }
        if (textView != null) {
            textView.setText(descriptionText);
        }

        // Null or empty text hides the description view so no blank line is left in the row; any
        // other text shows it.
        if (!TextUtils.isEmpty(descriptionText)) {
            binding = holder.binding;
            if (binding != null) {
                textView = binding.tvDescription;
                if (textView != null) {
                    AppUtils.showView(textView);
                }
            }
        } else {
            binding = holder.binding;
            if (binding != null) {
                textView = binding.tvDescription;
                if (textView != null) {
                    AppUtils.hideView(textView);
                }
            }
        }

        // The id comes from the entry this action was built with, not from the row's entry field,
        // so the update reaches that entry even if the row has none.
        ExpenseEntriesFragment.getExpenseViewModel(fragment).updateEntryRemarks(entryIdSource.getId(), descriptionText);
    }

    public DescriptionUpdateAction(PaymentAgainstEntryItem holder, ExpenseEntriesFragment fragment, VendorEntry entry) {
        super(1);
        this.holder = holder;
        this.fragment = fragment;
        this.entryIdSource = entry;
    }

}
