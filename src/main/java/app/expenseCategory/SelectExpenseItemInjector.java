package app.expenseCategory;

import com.pelvonor.quatedex.expenseitems.ui.SelectExpenseItemActivity;

/**
 * Injects a SelectExpenseItemActivity; SelectExpenseItemActivityListener casts the component to it.
 */
public interface SelectExpenseItemInjector {
    void injectSelectExpenseItemActivity(SelectExpenseItemActivity activity);
}
