/*
 * Injection entry point that SelectExpenseItemFragmentBase.inject calls to populate a
 * SelectExpenseItemFragment.
 */
package app.expenseCategory;

public interface SelectExpenseItemComponent {
    void inject(SelectExpenseItemFragment selectExpenseItemFragment);
}
