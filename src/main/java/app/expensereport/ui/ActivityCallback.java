/*
 * Single-method contract through which an implementer receives an ExpenseReportActivity reference.
 */
package app.expensereport.ui;

import com.pelvonor.quatedex.expensereport.ui.ExpenseReportActivity;

public interface ActivityCallback {
    void onActivityAttached(ExpenseReportActivity activity);
}
