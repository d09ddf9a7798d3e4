/*
 * Injects the expense entry activity once, when its context becomes available, through the
 * activity's component cast to ActivityInjector.
 */
package app.expense.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.pelvonor.quatedex.expenseentry.ui.AddEditExpenseEntryActivity;

public class ContextInjectionListener implements OnContextAvailableListener {
    public final ExpenseEntryBaseActivity activity;

    public ContextInjectionListener(ExpenseEntryBaseActivity expenseEntryBaseActivity) {
        this.activity = expenseEntryBaseActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        ExpenseEntryBaseActivity expenseEntryBaseActivity = this.activity;
        // The flag is set before injecting, so later context callbacks never inject twice; the
        // activity must be an AddEditExpenseEntryActivity or the cast fails.
        if (!expenseEntryBaseActivity.injected) {
            expenseEntryBaseActivity.injected = true;
            ((ActivityInjector) expenseEntryBaseActivity.generatedComponent()).injectActivity((AddEditExpenseEntryActivity) expenseEntryBaseActivity);
        }
    }
}
