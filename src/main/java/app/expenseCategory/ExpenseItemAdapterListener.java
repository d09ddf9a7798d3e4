/*
 * Passes save and delete events from a SaleExpenseItemSheet straight to the fragment's
 * ExpenseItemViewModel and adds no logic of its own.
 */
package app.expenseCategory;

import app.attachment.ui.SaleExpenseItemSheet;
import app.sales.SaleExpenseItemRequest;

public final class ExpenseItemAdapterListener implements SaleExpenseItemSheet.OnItemActionListener {
    public final SelectExpenseItemFragment fragment;

    public ExpenseItemAdapterListener(SelectExpenseItemFragment selectExpenseItemFragment) {
        this.fragment = selectExpenseItemFragment;
    }

    @Override
    public void onItemSaved(Long l, SaleExpenseItemRequest p1) {
        // The nullable id goes to addEditExpenseItem unchanged, together with the request.
        this.fragment.getViewModel().addEditExpenseItem(l, p1);
    }

    @Override
    public void onItemDeleted(long id) {
        this.fragment.getViewModel().deleteExpenseItem(id);
    }
}
