/*
 * Performs one-time member injection when the activity's context becomes available. The first call
 * sets the activity's injected flag, then asks its generated component, cast to
 * ActivityAttachable, to attach the activity cast to SelectExpenseCategoryActivity.
 */
package app.expenseCategory;

import android.content.Context;

import com.pelvonor.quatedex.expenseitems.ui.SelectExpenseCategoryActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

public class SelectExpenseCategoryActivityListener implements OnContextAvailableListener {

    public final SelectExpenseCategoryBaseActivity activity;

    public SelectExpenseCategoryActivityListener(SelectExpenseCategoryBaseActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
      SelectExpenseCategoryBaseActivity activity = this.activity;
      // The flag is set before injecting, so any later callback returns without injecting again.
      if (!activity.injected) {
        activity.injected = true;
        ((ActivityAttachable) activity.generatedComponent())
            .attachActivity((SelectExpenseCategoryActivity) activity);
      }
    }
  }
