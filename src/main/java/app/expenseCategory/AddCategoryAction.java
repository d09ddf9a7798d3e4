package app.expenseCategory;

import expense.ExpenseCategory;

/**
 * Row click action: opens the bottom sheet to edit the captured category.
 */
public final class AddCategoryAction extends rg.g_2 implements qg.a_2 {
    public final ManageCategoryFragment this$0;
    public final ExpenseCategory $category;

    public AddCategoryAction(ManageCategoryFragment fragment, ExpenseCategory category) {
        super(0);
        this.this$0 = fragment;
        this.$category = category;
    }

    @Override
    public Object invoke() {
        this.this$0.showBottomSheet(this.$category);
        return gg.k_2.a;
    }
}
