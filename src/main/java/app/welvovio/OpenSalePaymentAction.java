/*
 * Callback that opens SalesPaymentActivity from the dashboard fragment with source dashboard and
 * waits for its result under request code 100.
 */
package app.welvovio;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.pelvonor.quatedex.dashboard.ui.DashboardFragment;
import com.pelvonor.quatedex.salepayment.ui.SalesPaymentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenSalePaymentAction extends Lambda implements Function0 {
   public final DashboardFragment fragment;

   @Override
   public Object invoke() {
      Fragment fragment = this.fragment;
      SalesPaymentActivity.Companion companion = SalesPaymentActivity.Companion;
      Context context = fragment.requireContext();
      // Because the fragment itself starts the activity, the result arrives in the dashboard
      // fragment's onActivityResult, where code 100 identifies it.
      fragment.startActivityForResult(SalesPaymentActivity.Companion.buildIntent$default(companion, context, "dashboard", null, null, 12), 100);
      return Unit.INSTANCE;
   }

   public OpenSalePaymentAction(DashboardFragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
