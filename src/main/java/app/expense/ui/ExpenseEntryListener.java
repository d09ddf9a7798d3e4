/*
 * Callback for learning that an expense entry sheet updated its entry.
 */
package app.expense.ui;

public interface ExpenseEntryListener {
    void onEntryUpdated(ExpenseEntryBottomSheet sheet);
}
