package app.party;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.pelvonor.quatedex.ixmeren.ui.EditIxmeRenActivity;

import app.sales.Expense;
import app.sales.ExpenseEntry;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

// Opens the entry detail sheet when the entry can be shown, else the payment editor
public final class OpenExpenseEntryAction extends Lambda implements Function0 {
    public final ExpenseEntry expense;
    public final VendorExpenseFragment fragment;

    @Override
    public Object invoke() {
        Expense entry = expense.getEntry();
        String referenceNumber;
        if (entry == null) {
            referenceNumber = null;
        } else {
            referenceNumber = entry.getDate();
        }
        // The sheet opens only when the entry has a non-empty date and a non-null id.
        // Otherwise control falls through to the payment editor.
        if (referenceNumber != null && referenceNumber.length() != 0) {
            Expense currentEntry = expense.getEntry();
            if ((currentEntry != null ? currentEntry.getExpenseId() : null) != null) {
                VendorExpenseFragment.showEntryDetailSheet(this.fragment, expense.getEntry().getExpenseId());
                return Unit.INSTANCE;
            }
        }
        // With no payment id, nothing opens and the action simply returns.
        if (expense.getPaymentId() != null) {
            Fragment host = this.fragment;
            Context context = host.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            Long paymentId = expense.getPaymentId();
            Intrinsics.checkNotNull(paymentId);
            host.startActivity(EditIxmeRenActivity.createIntent(context, paymentId.longValue()));
        }
        return Unit.INSTANCE;
    }

    public OpenExpenseEntryAction(ExpenseEntry expense, VendorExpenseFragment fragment) {
        super(0);
        this.expense = expense;
        this.fragment = fragment;
    }
}
