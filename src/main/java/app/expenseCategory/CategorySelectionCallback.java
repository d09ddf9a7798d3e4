package app.expenseCategory;

import app.attachment.ui.ConfirmationDialogFragment;
import expense.ExpenseCategory;

/**
 * The answer to the category sheet's delete confirmation: confirmed, the sheet's listener deletes
 * the category; either way the dialog closes.
 */
public final class CategorySelectionCallback implements ConfirmationDialogFragment.ConfirmationListener {
    public final ConfirmationDialogFragment dialog;
    public final ExpenseCategoryBottomSheet sheet;

    public CategorySelectionCallback(ConfirmationDialogFragment dialog, ExpenseCategoryBottomSheet sheet) {
        this.dialog = dialog;
        this.sheet = sheet;
    }

    @Override
    public void onPositive() {
        dialog.dismiss();
        ExpenseCategory category = sheet.category;
        if (sheet.listener != null && category != null && category.getCategoryId() != null) {
            sheet.listener.onDelete(category.getCategoryId());
        }
    }

    @Override
    public void onNegative() {
        dialog.dismiss();
    }
}
