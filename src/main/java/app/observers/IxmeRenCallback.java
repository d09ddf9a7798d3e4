/*
 * Reacts to the two outcomes of the vendor expense entry sheet for one fixed entry id. onSaved
 * opens the screen for adding an IxmeRen against that entry, passing the id as
 * KEY_EXPENSE_ENTRY_ID. onDismissed opens the add/edit expense entry screen with the same
 * arguments AddEntryCallback uses. Both start activities from the owning fragment, and both call
 * requireContext, which throws if the fragment has been detached.
 */
package app.observers;

import android.content.Context;
import android.content.Intent;

import app.expense.ui.ExpenseEntryBottomSheet;
import com.pelvonor.quatedex.expenseentry.ui.AddEditExpenseEntryActivity;
import com.pelvonor.quatedex.ixmeren.ui.AddIxmeRenAgainstEntryActivity;

public final class IxmeRenCallback implements ExpenseEntryBottomSheet.Callback {
    public final ExpenseEntriesFragment fragment;
    public final long entryId;

    public IxmeRenCallback(ExpenseEntriesFragment expenseEntriesFragment, long entryId) {
        this.fragment = expenseEntriesFragment;
        this.entryId = entryId;
    }

    @Override
    public void onSaved() {
        ExpenseEntriesFragment expenseEntriesFragment = this.fragment;
        Context context = expenseEntriesFragment.requireContext();
        long l = this.entryId;
        Intent intent = new Intent(context, AddIxmeRenAgainstEntryActivity.class);
        // The receiving screen reads the entry from this extra.
        intent.putExtra("KEY_EXPENSE_ENTRY_ID", l);
        expenseEntriesFragment.startActivity(intent);
    }

    @Override
    public void onDismissed() {
        ExpenseEntriesFragment expenseEntriesFragment = this.fragment;
        AddEditExpenseEntryActivity.Companion companion = AddEditExpenseEntryActivity.companion;
        Context context = expenseEntriesFragment.requireContext();
        // The arguments match AddEntryCallback.onConfirm, so both sheets lead to the same editor
        // for the entry.
        expenseEntriesFragment.startActivity(AddEditExpenseEntryActivity.Companion.createIntent(companion, context, true, "expense_home_page", Long.valueOf(this.entryId), null, null, 48));
    }
}
