/*
 * Turns ResponseWrapper results into OtpFragment UI changes and next steps; kind 0 is registered
 * on the user roles state, and kind 1 on the login view model's OTP state. In both kinds, Loading
 * puts btnContinue into LOADING, and Error goes through fragment.showError, which resets the
 * button and shows the message. On Success, kind 0 picks an OnboardingMode from the employer and
 * the admin list, then either fetches the user config or hands the roles to the fragment's
 * listener. Kind 1 instead resets the button and reruns setupViews.
 */
package onboarding.ui;

import androidx.lifecycle.Observer;

import app.binding.FragmentEnterOtpBinding;
import app.business.model.Employer;

import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.onboarding.model.UserRoles;
import com.pelvonor.quatedex.onboarding.view.OnboardingActivity;
import com.pelvonor.pagarbook.baseui.views.LoadingButton;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class OtpFragmentObserver implements Observer {
   /**
    * Fixed per instance; 0 selects the roles branch, and any other value selects the default
    * branch.
    */
   public final int kind;
   public final OtpFragment fragment;

   public OtpFragmentObserver(OtpFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object o) {
      switch (kind) {
         case 0: {
            // User roles result: decides how onboarding continues
            OtpFragment fragment = this.fragment;
            ResponseWrapper wrapper = (ResponseWrapper) o;
            int defaultIndex = OtpFragment.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            if (wrapper instanceof ResponseWrapper.Loading) {
               FragmentEnterOtpBinding binding = fragment.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               LoadingButton button = binding.btnContinue;
               Intrinsics.checkNotNullExpressionValue(button, "binding.btnContinue");
               int flags = LoadingButton.defaultState;
               button.setState(LoadingButton.ButtonState.LOADING, null);
            } else if (wrapper instanceof ResponseWrapper.Success) {
               UserRoles data = (UserRoles) wrapper.getData();
               // A Success with null data changes nothing, so btnContinue keeps its previous
               // state.
               if (data != null) {
                  Employer employer = data.getEmployer();
                  OnboardingActivity.OnboardingMode mode;
                  // Worked cases: an employer with admins [] gives LOGIN; no employer with exactly
                  // one admin gives LOGIN; no employer with admins null or [] gives SIGNUP; no
                  // employer with two or more admins gives MULTI_ROLE; an employer with admins
                  // null or non-empty gives MULTI_ROLE.
                  resolveMode: {
                     if (employer != null) {
                        List<Employer> admins = data.getAdmins();
                        // An empty list is required here; an employer with a null admins list does
                        // not qualify and ends as MULTI_ROLE below.
                        if (admins != null && admins.isEmpty()) {
                           mode = OnboardingActivity.OnboardingMode.LOGIN;
                           break resolveMode;
                        }
                     }
                     List<Employer> admins = data.getAdmins();
                     // This condition is false only when there is exactly one admin and no
                     // employer, which is the second LOGIN case.
                     if (!(admins != null && admins.size() == 1) || data.getEmployer() != null) {
                        if (data.getEmployer() == null) {
                           List<Employer> adminList = data.getAdmins();
                           if (adminList == null || adminList.isEmpty()) {
                              mode = OnboardingActivity.OnboardingMode.SIGNUP;
                           } else {
                              mode = OnboardingActivity.OnboardingMode.MULTI_ROLE;
                           }
                        } else {
                           mode = OnboardingActivity.OnboardingMode.MULTI_ROLE;
                        }
                     } else {
                        mode = OnboardingActivity.OnboardingMode.LOGIN;
                     }
                  }
                  if (mode == OnboardingActivity.OnboardingMode.LOGIN) {
                     // The button is left in LOADING; the config result arrives on
                     // userConfigState, which the fragment observes with userObserver.
                     fragment.getUserViewModel().fetchUserConfig();
                  } else {
                     FragmentEnterOtpBinding binding = fragment.binding;
                     if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                     }
                     LoadingButton button = binding.btnContinue;
                     Intrinsics.checkNotNullExpressionValue(button, "binding.btnContinue");
                     int flags = LoadingButton.defaultState;
                     // The button is reset before the hand-off, so it does not stay in LOADING for
                     // SIGNUP or MULTI_ROLE.
                     button.setState(LoadingButton.ButtonState.DEFAULT, null);
                     OtpFragment.Listener listener = fragment.listener;
                     if (listener != null) {
                        listener.onRolesReceived(data, mode);
                     }
                  }
               }
            } else if (wrapper instanceof ResponseWrapper.Error) {
               fragment.showError(((ResponseWrapper.Error) wrapper).error);
            }
            return;
         }
         default: {
            OtpFragment fragment = this.fragment;
            ResponseWrapper wrapper = (ResponseWrapper) o;
            int defaultIndex = OtpFragment.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            if (wrapper instanceof ResponseWrapper.Loading) {
               FragmentEnterOtpBinding binding = fragment.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               LoadingButton button = binding.btnContinue;
               Intrinsics.checkNotNullExpressionValue(button, "binding.btnContinue");
               int flags = LoadingButton.defaultState;
               button.setState(LoadingButton.ButtonState.LOADING, null);
            } else if (wrapper instanceof ResponseWrapper.Success) {
               FragmentEnterOtpBinding binding = fragment.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               LoadingButton button = binding.btnContinue;
               Intrinsics.checkNotNullExpressionValue(button, "binding.btnContinue");
               int flags = LoadingButton.defaultState;
               button.setState(LoadingButton.ButtonState.DEFAULT, null);
               // setupViews resets the OTP input listeners, hides the error and restarts the
               // 30-second resend countdown, so a successful OTP state starts a new waiting
               // period.
               fragment.setupViews();
            } else if (wrapper instanceof ResponseWrapper.Error) {
               fragment.showError(((ResponseWrapper.Error) wrapper).error);
            }
            return;
         }
      }
   }
}
