/*
 * Callback that opens SalesPaymentActivity from the dashboard fragment for a result under request
 * code 100. Its body matches OpenSalePaymentAction's, so both build the same intent.
 */
package app.welvovio;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.pelvonor.quatedex.dashboard.ui.DashboardFragment;
import com.pelvonor.quatedex.salepayment.ui.SalesPaymentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenSalePaymentFromSheetAction extends Lambda implements Function0 {
   public final DashboardFragment fragment;

   @Override
   public Object invoke() {
      Fragment fragment = this.fragment;
      SalesPaymentActivity.Companion companion = SalesPaymentActivity.Companion;
      // requireContext throws IllegalStateException if the dashboard fragment is detached when
      // this runs.
      Context context = fragment.requireContext();
      fragment.startActivityForResult(SalesPaymentActivity.Companion.buildIntent$default(companion, context, "dashboard", null, null, 12), 100);
      return Unit.INSTANCE;
   }

   public OpenSalePaymentFromSheetAction(DashboardFragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
