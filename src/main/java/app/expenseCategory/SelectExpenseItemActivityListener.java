/*
 * Injects the activity exactly once when its context becomes available. The first call sets the
 * activity's injected flag and then asks the generated component, cast to
 * SelectExpenseItemInjector, to inject the activity cast to SelectExpenseItemActivity.
 */
package app.expenseCategory;

import android.content.Context;

import com.pelvonor.quatedex.expenseitems.ui.SelectExpenseItemActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

public class SelectExpenseItemActivityListener implements OnContextAvailableListener {

    public final SelectExpenseItemBaseActivity activity;

    public SelectExpenseItemActivityListener(SelectExpenseItemBaseActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
      SelectExpenseItemBaseActivity activity = this.activity;
      // Because the flag flips before injection, repeated context callbacks are no-ops.
      if (!activity.injected) {
        activity.injected = true;
        ((SelectExpenseItemInjector) activity.generatedComponent())
            .injectSelectExpenseItemActivity((SelectExpenseItemActivity) activity);
      }
    }
  }
