package app.expenseCategory;

import android.content.Context;

import com.pelvonor.quatedex.expenseitems.ui.SelectExpenseCategoryActivity;

/**
 * Injects the activity when its context becomes available. The cast means the activity must be a
 * SelectExpenseCategoryActivity.
 */
public class SelectExpenseCategoryActivityListener implements b.b_2 {

    public final SelectExpenseCategoryBaseActivity activity;

    public SelectExpenseCategoryActivityListener(SelectExpenseCategoryBaseActivity activity) {
      this.activity = activity;
    }

    @Override
    public void a(Context context) {
      SelectExpenseCategoryBaseActivity activity = this.activity;
      // The flag limits injection to once per activity instance.
      if (!activity.injected) {
        activity.injected = true;
        ((SelectExpenseCategoryActivityInjector) activity.c())
            .injectSelectExpenseCategoryActivity((SelectExpenseCategoryActivity) activity);
      }
    }
  }
