/*
 * Hilt component contract that injects dependencies into an ExpensesFragment.
 */
package app.observers;

import com.pelvonor.quatedex.expenses.ui.ExpensesFragment;

public interface ExpensesFragmentInjector {
    void inject(ExpensesFragment expensesFragment);
}
