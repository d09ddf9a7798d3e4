/*
 * Runs the activity's one-time member injection once its context becomes available. The activity's
 * injected flag stops repeats, then its component is cast to ActivityCallback and handed the
 * activity as an ExpenseReportActivity.
 */
package app.expensereport.ui;

import android.content.Context;

import com.pelvonor.quatedex.expensereport.ui.ExpenseReportActivity;
import androidx.activity.contextaware.OnContextAvailableListener;


public class ActivityInjectionListener implements OnContextAvailableListener {
  public final HiltActivityBase activity;

  public ActivityInjectionListener(HiltActivityBase activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    HiltActivityBase activity = this.activity;
    if (!activity.injected) {
      activity.injected = true;
      ((ActivityCallback) activity.generatedComponent())
          .onActivityAttached((ExpenseReportActivity) activity);
    }
  }
}
