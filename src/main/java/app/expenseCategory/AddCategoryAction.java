/*
 * Zero-argument callback tied to one category fragment and one category. Each call opens that
 * fragment's bottom sheet for the stored category and returns Kotlin's Unit.
 */
package app.expenseCategory;

import expense.ExpenseCategory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class AddCategoryAction extends Lambda implements Function0 {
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
        return Unit.INSTANCE;
    }
}
