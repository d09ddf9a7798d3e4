package app.welvovio;

import com.pelvonor.quatedex.dashboard.ui.DashboardFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Delegates to DashboardFragment.showZalraTroTypeSheet (the sale type choice). Its body is identical to
 * RefreshDashboardOnResume.
 */
public final class RefreshDashboardAction extends Lambda implements Function0 {
   public final DashboardFragment fragment;

   @Override
   public Object invoke() {
      DashboardFragment.showZalraTroTypeSheet(this.fragment);
      return Unit.INSTANCE;
   }

   public RefreshDashboardAction(DashboardFragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
