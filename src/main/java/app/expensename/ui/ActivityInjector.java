/*
 * Entry point the activity component is cast to, for injecting SelectExpenseNameActivity.
 */
package app.expensename.ui;

import com.pelvonor.quatedex.expensename.ui.SelectExpenseNameActivity;

public interface ActivityInjector {
    void injectActivity(SelectExpenseNameActivity activity);
}
