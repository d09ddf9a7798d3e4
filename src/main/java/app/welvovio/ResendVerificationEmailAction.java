/*
 * Callback that asks the dashboard's EmailVerificationViewModel to send a verification link;
 * unlike VerifyEmailClickAction, it records no tracking event.
 */
package app.welvovio;

import com.pelvonor.quatedex.dashboard.ui.DashboardFragment;
import com.pelvonor.quatedex.settings.viewmodel.EmailVerificationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResendVerificationEmailAction extends Lambda implements Function0 {
   public final DashboardFragment fragment;

   /**
    * Each call fetches the view model from the fragment's holder with getValue and casts it before
    * sending.
    */
   @Override
   public Object invoke() {
      ((EmailVerificationViewModel) this.fragment.emailVerificationViewModel.getValue()).sendVerificationLink();
      return Unit.INSTANCE;
   }

   public ResendVerificationEmailAction(DashboardFragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
