/*
 * Click handler bound to a bottom sheet. Both action values, 0 for the add button and 1 for the
 * save button, lead to the same saveCategory call, and the sheet decides between add and update
 * from its category id.
 */
package app.expenseCategory;

import android.view.View;

public final class ExpenseCategoryClickListener implements View.OnClickListener {
    public final int action;
    public final ExpenseCategoryBottomSheet sheet;

    public ExpenseCategoryClickListener(ExpenseCategoryBottomSheet expenseCategoryBottomSheet, int action) {
        this.action = action;
        this.sheet = expenseCategoryBottomSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.action != 0) {
            this.sheet.saveCategory();
        } else {
            this.sheet.saveCategory();
        }
    }
}
