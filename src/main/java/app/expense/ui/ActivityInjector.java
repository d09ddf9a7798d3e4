/*
 * Hook through which the activity's Hilt component injects AddEditExpenseEntryActivity.
 */
package app.expense.ui;

import com.pelvonor.quatedex.expenseentry.ui.AddEditExpenseEntryActivity;

public interface ActivityInjector {
    void injectActivity(AddEditExpenseEntryActivity addEditExpenseEntryActivity);
}
