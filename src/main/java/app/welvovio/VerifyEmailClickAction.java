/*
 * Callback that records a Clicked Verify Email support event and then asks the dashboard's
 * EmailVerificationViewModel to send a verification link.
 */
package app.welvovio;

import android.content.Context;

import com.pelvonor.quatedex.dashboard.ui.DashboardFragment;
import com.pelvonor.quatedex.settings.viewmodel.EmailVerificationViewModel;

import app.analytics.SupportEventTracker;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VerifyEmailClickAction extends Lambda implements Function0 {
   public final DashboardFragment fragment;

   @Override
   public Object invoke() {
      SupportEventTracker tracker = SupportEventTracker.INSTANCE;
      // requireContext throws IllegalStateException if the fragment is detached, and it runs
      // before both the event and the send.
      Context context = this.fragment.requireContext();
      tracker.trackEvent(context, "Clicked Verify Email", null);
      ((EmailVerificationViewModel) this.fragment.emailVerificationViewModel.getValue()).sendVerificationLink();
      return Unit.INSTANCE;
   }

   public VerifyEmailClickAction(DashboardFragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
