/*
 * Callback that opens SalesReportActivity from the dashboard fragment with source dashboard.
 */
package app.welvovio;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.pelvonor.quatedex.dashboard.ui.DashboardFragment;
import com.pelvonor.quatedex.salesreport.ui.SalesReportActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenSalesReportAction extends Lambda implements Function0 {
   public final DashboardFragment fragment;

   @Override
   public Object invoke() {
      Fragment fragment = this.fragment;
      Context context = fragment.requireContext();
      // Started with startActivity, not for a result, so closing the report sends nothing back;
      // requireContext above needs the fragment attached.
      fragment.startActivity(SalesReportActivity.createIntent(context, "dashboard"));
      return Unit.INSTANCE;
   }

   public OpenSalesReportAction(DashboardFragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
