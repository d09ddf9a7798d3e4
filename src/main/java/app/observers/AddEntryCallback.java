/*
 * Handles the confirm action of the entry-details bottom sheet opened from the expense entries
 * list. It opens the add/edit expense entry screen for the entry id fixed when the callback was
 * created. The screen is started from the owning fragment with the source tag "expense_home_page".
 */
package app.observers;

import android.content.Context;

import app.expense.ui.EntryDetailsBottomSheet;
import com.pelvonor.quatedex.expenseentry.ui.AddEditExpenseEntryActivity;

public final class AddEntryCallback implements EntryDetailsBottomSheet.EntryDetailsCallback {
    public final ExpenseEntriesFragment fragment;
    /**
     * Id of the tapped entry, captured when the sheet is built so confirming always targets that
     * entry.
     */
    public final long entryId;

    public AddEntryCallback(ExpenseEntriesFragment expenseEntriesFragment, long entryId) {
        this.fragment = expenseEntriesFragment;
        this.entryId = entryId;
    }

    @Override
    public void onConfirm() {
        ExpenseEntriesFragment expenseEntriesFragment = this.fragment;
        AddEditExpenseEntryActivity.Companion companion = AddEditExpenseEntryActivity.companion;
        // requireContext throws if the fragment has been detached by the time the user confirms.
        Context context = expenseEntriesFragment.requireContext();
        expenseEntriesFragment.startActivity(AddEditExpenseEntryActivity.Companion.createIntent(companion, context, true, "expense_home_page", Long.valueOf(this.entryId), null, null, 48));
    }
}
