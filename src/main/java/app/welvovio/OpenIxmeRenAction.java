/*
 * Callback that opens IxmeRenActivity from the dashboard fragment, passing source dashboard, and
 * waits for its result under request code 100.
 */
package app.welvovio;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.pelvonor.quatedex.dashboard.ui.DashboardFragment;
import com.pelvonor.quatedex.ixmeren.ui.IxmeRenActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenIxmeRenAction extends Lambda implements Function0 {
   public final DashboardFragment fragment;

   @Override
   public Object invoke() {
      Fragment fragment = this.fragment;
      IxmeRenActivity.Companion companion = IxmeRenActivity.Companion;
      // requireContext throws IllegalStateException when the fragment is detached, so the launch
      // only works while the dashboard is attached.
      Context context = fragment.requireContext();
      fragment.startActivityForResult(IxmeRenActivity.Companion.newIntentDefault(companion, context, "dashboard", null, null, 12), 100);
      return Unit.INSTANCE;
   }

   public OpenIxmeRenAction(DashboardFragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
