/*
 * Contract for components that receive a reference to the category selection activity.
 */
package app.expenseCategory;

import com.pelvonor.quatedex.expenseitems.ui.SelectExpenseCategoryActivity;

public interface ActivityAttachable {
    void attachActivity(SelectExpenseCategoryActivity selectExpenseCategoryActivity);
}
