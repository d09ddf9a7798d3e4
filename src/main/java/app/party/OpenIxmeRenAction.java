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
public final class OpenIxmeRenAction extends Lambda implements Function0 {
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
        // Showing the detail sheet needs both a non-empty entry date and an entry id. If
        // either is missing, the payment editor is tried instead.
        if (referenceNumber != null && referenceNumber.length() != 0) {
            Expense currentEntry = expense.getEntry();
            if ((currentEntry != null ? currentEntry.getExpenseId() : null) != null) {
                VendorExpenseFragment.showEntryDetailSheet(fragment, expense.getEntry().getExpenseId());
                return Unit.INSTANCE;
            }
        }
        // Without a payment id, neither screen opens and the action returns quietly.
        if (expense.getPaymentId() != null) {
            Fragment host = fragment;
            Context context = host.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            Long paymentId = expense.getPaymentId();
            Intrinsics.checkNotNull(paymentId);
            host.startActivity(EditIxmeRenActivity.createIntent(context, paymentId.longValue()));
        }
        return Unit.INSTANCE;
    }

    public OpenIxmeRenAction(ExpenseEntry expense, VendorExpenseFragment fragment) {
        super(0);
        this.expense = expense;
        this.fragment = fragment;
    }
}
