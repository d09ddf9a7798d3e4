/*
 * Handles clicks on the expenses screen's action buttons, choosing the action from a fixed index
 * given at construction. Index 0 opens the add-expense screen, index 1 asks the fragment's view
 * model to shift the due date, and every other index opens the expense report. Each branch first
 * checks that the fragment is not null. Branches that open a screen get the context through
 * requireContext, so a click after the fragment detaches throws.
 */
package app.observers;

import android.content.Context;
import android.view.View;

import app.util2.NullChecks;

import com.pelvonor.quatedex.expenseentry.ui.AddEditExpenseEntryActivity;
import com.pelvonor.quatedex.expensereport.ui.ExpenseReportActivity;
import com.pelvonor.quatedex.expenses.ui.ExpensesFragment;

public final class ExpenseActionClickListener implements View.OnClickListener {
    public final ExpensesFragment fragment;
    public final int observer;

    // The same listener class serves three buttons, selected by the action index.
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Any value other than 0 or 1 falls to the report branch, so an index of 2 or 7 behaves
        // the same.
        switch (this.observer) {
            case 0:
                ExpensesFragment expensesFragment = this.fragment;
                int i = ExpensesFragment.firstTab;
                NullChecks.checkParameterNotNull(expensesFragment, "this$0");
                AddEditExpenseEntryActivity.Companion companion = AddEditExpenseEntryActivity.companion;
                Context requireContext = expensesFragment.requireContext();
                NullChecks.checkNotNullMessage(requireContext, "requireContext()");
                expensesFragment.startActivity(AddEditExpenseEntryActivity.Companion.createIntent(companion, requireContext, false, "expense_home_page", null, null, null, 56));
                return;
            case 1:
                ExpensesFragment expensesFragment2 = this.fragment;
                int i2 = ExpensesFragment.firstTab;
                NullChecks.checkParameterNotNull(expensesFragment2, "this$0");
                // Only the view model is touched here; this branch opens no screen and passes
                // false to shiftDueDate.
                expensesFragment2.getExpenseViewModel().shiftDueDate(false);
                return;
            default:
                ExpensesFragment expensesFragment3 = this.fragment;
                int i3 = ExpensesFragment.firstTab;
                NullChecks.checkParameterNotNull(expensesFragment3, "this$0");
                Context requireContext2 = expensesFragment3.requireContext();
                NullChecks.checkNotNullMessage(requireContext2, "requireContext()");
                expensesFragment3.startActivity(ExpenseReportActivity.createIntent(requireContext2, "expense"));
                return;
        }
    }

    /**
     * Both fields are final, so a listener's action and fragment stay fixed for its whole
     * lifetime.
     */
    public ExpenseActionClickListener(ExpensesFragment expensesFragment, int i) {
        this.observer = i;
        this.fragment = expensesFragment;
    }
}
