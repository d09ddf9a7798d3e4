/*
 * Callback that receives the ManageItemFragment when a category is selected.
 */
package app.expenseCategory;

public interface ExpenseCategoryCallback {
    void onCategorySelected(ManageItemFragment manageItemFragment);
}
