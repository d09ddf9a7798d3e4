package app.expenseCategory;

import expense.ExpenseCategoryRequest;

/**
 * The category sheet opened from the category picker: its save adds the category through the
 * picker's view model.
 */
public final class CategoryCallbackAdapter implements ExpenseCategoryBottomSheet.OnSaveListener {
    public final SelectCategoryFragment fragment;

    public CategoryCallbackAdapter(SelectCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSave(Long categoryId, ExpenseCategoryRequest expenseCategoryRequest) {
        fragment.getViewModel().addEditExpenseCategory(categoryId, expenseCategoryRequest);
    }

    @Override
    public void onDelete(long categoryId) {
        fragment.getViewModel().deleteExpenseCategory(categoryId);
    }
}
