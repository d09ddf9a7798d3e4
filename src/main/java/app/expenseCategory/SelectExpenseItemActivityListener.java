package app.expenseCategory;

import android.content.Context;

import com.pelvonor.quatedex.expenseitems.ui.SelectExpenseItemActivity;

/**
 * Injects the activity once its context exists. The cast requires a SelectExpenseItemActivity
 * instance.
 */
public class SelectExpenseItemActivityListener implements b.b_2 {

    public final SelectExpenseItemBaseActivity activity;

    public SelectExpenseItemActivityListener(SelectExpenseItemBaseActivity activity) {
      this.activity = activity;
    }

    @Override
    public void a(Context context) {
      SelectExpenseItemBaseActivity activity = this.activity;
      // The flag keeps injection to a single run per instance.
      if (!activity.injected) {
        activity.injected = true;
        ((SelectExpenseItemActivityInjector) activity.c())
            .injectSelectExpenseItemActivity((SelectExpenseItemActivity) activity);
      }
    }
  }
