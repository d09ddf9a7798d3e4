/*
 * Callback that opens ExpenseReportActivity from the dashboard fragment with source tag dashboard.
 */
package app.welvovio;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.pelvonor.quatedex.dashboard.ui.DashboardFragment;
import com.pelvonor.quatedex.expensereport.ui.ExpenseReportActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenExpenseReportAction extends Lambda implements Function0 {
   public final DashboardFragment fragment;

   @Override
   public Object invoke() {
      Fragment fragment = this.fragment;
      Context context = fragment.requireContext();
      // Plain startActivity, unlike the entry screens' actions, so nothing comes back to the
      // dashboard when the report closes; requireContext above needs the fragment attached.
      fragment.startActivity(ExpenseReportActivity.createIntent(context, "dashboard"));
      return Unit.INSTANCE;
   }

   public OpenExpenseReportAction(DashboardFragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
