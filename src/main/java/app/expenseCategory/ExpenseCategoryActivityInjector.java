/*
 * A single method that fills the injected members of a ManageExpenseCategoryItemActivity.
 */
package app.expenseCategory;

import com.pelvonor.quatedex.expenseitems.ui.ManageExpenseCategoryItemActivity;

/**
 * Injects dependencies into a ManageExpenseCategoryItemActivity.
 */
public interface ExpenseCategoryActivityInjector {
    void inject(ManageExpenseCategoryItemActivity activity);
}
