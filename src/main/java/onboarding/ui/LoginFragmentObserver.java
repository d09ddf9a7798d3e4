/*
 * Reacts to ResponseWrapper values delivered through an androidx Observer and turns them into
 * EnterPhoneFragment UI changes. Only Loading, Success and Error are handled, and any other value
 * falls through with no effect. Success is the only case that moves the flow forward, by calling
 * the fragment's Listener; nothing is forwarded when that listener is null. Each branch that
 * touches fragment.binding throws UninitializedPropertyAccessException if it is unset, so values
 * should only be delivered while the fragment's view binding exists.
 */
package onboarding.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.binding.EnterPhoneFragmentBinding;
import app.error.ErrorMessages;
import app.business.model.UserConfig;

import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.pagarbook.baseui.views.LoadingButton;

import kotlin.jvm.internal.Intrinsics;

/**
 * One observer class serves two EnterPhoneFragment states. Kind 0 follows the login request and drives
 * btnLogin. Any other kind follows the user config request and drives the progress helper.
 */
public final class LoginFragmentObserver implements Observer {
   /**
    * Fixed per instance; 0 selects the login branch, and every other value, not just 1, selects
    * the default branch.
    */
   public final int kind;
   public final EnterPhoneFragment fragment;

   public LoginFragmentObserver(EnterPhoneFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object o) {
      switch (kind) {
         case 0:
            EnterPhoneFragment loginFragment = fragment;
            ResponseWrapper responseWrapper = (ResponseWrapper) o;
            int defaultIndex = EnterPhoneFragment.defaultValue;
            Intrinsics.checkNotNullParameter(loginFragment, "this$0");
            if (responseWrapper instanceof ResponseWrapper.Loading) {
               EnterPhoneFragmentBinding binding = loginFragment.binding;
               // Reaching this throw means the observer fired before binding was assigned; the
               // throw null that follows is never reached, because the call above always throws.
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               LoadingButton loadingButton = binding.btnLogin;
               Intrinsics.checkNotNullExpressionValue(loadingButton, "binding.btnLogin");
               int flags = LoadingButton.defaultState;
               loadingButton.setState(LoadingButton.ButtonState.LOADING, null);
            } else if (responseWrapper instanceof ResponseWrapper.Success) {
               EnterPhoneFragmentBinding binding2 = loginFragment.binding;
               if (binding2 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               LoadingButton loadingButton2 = binding2.btnLogin;
               Intrinsics.checkNotNullExpressionValue(loadingButton2, "binding.btnLogin");
               int flags2 = LoadingButton.defaultState;
               // The button goes back to DEFAULT first, so it no longer shows LOADING once the
               // request has succeeded.
               loadingButton2.setState(LoadingButton.ButtonState.DEFAULT, null);
               Context requireContext = loginFragment.requireContext();
               Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
               EnterPhoneFragmentBinding binding3 = loginFragment.binding;
               if (binding3 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               View root = binding3.root;
               Intrinsics.checkNotNullExpressionValue(root, "binding.root");
               // Hides the soft keyboard using the root view's window token; if the service lookup
               // does not yield an InputMethodManager, the step is skipped rather than failing.
               Object systemService = requireContext.getSystemService("input_method");
               InputMethodManager inputMethodManager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
               if (inputMethodManager != null) {
                  inputMethodManager.hideSoftInputFromWindow(root.getWindowToken(), 0);
               }
               EnterPhoneFragment.Listener listener = loginFragment.listener;
               if (listener != null) {
                  // Hands off to the next step with the number returned by getPhoneNumber; with no
                  // listener set, a success only resets the button and hides the keyboard.
                  listener.onPhoneEntered(loginFragment.getPhoneNumber());
               }
            } else if (responseWrapper instanceof ResponseWrapper.Error) {
               EnterPhoneFragmentBinding binding4 = loginFragment.binding;
               if (binding4 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               LoadingButton loadingButton3 = binding4.btnLogin;
               LoadingButton.ButtonState buttonState = LoadingButton.ButtonState.ERROR;
               ErrorMessages errorMessages = ErrorMessages.INSTANCE;
               Context requireContext2 = loginFragment.requireContext();
               Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
               Throwable th = ((ResponseWrapper.Error) responseWrapper).error;
               // Unlike Loading and Success, the ERROR state carries a text: ErrorMessages builds
               // it from the request's Throwable and the context.
               loadingButton3.setState(buttonState, ErrorMessages.getErrorMessage(errorMessages, requireContext2, th, null, 4));
            }
            return;
         default:
            EnterPhoneFragment loginFragment2 = fragment;
            ResponseWrapper responseWrapper2 = (ResponseWrapper) o;
            int defaultIndex2 = EnterPhoneFragment.defaultValue;
            Intrinsics.checkNotNullParameter(loginFragment2, "this$0");
            // The config request uses the fragment's progress helper instead of btnLogin, so
            // btnLogin's state is not touched anywhere in this branch.
            if (responseWrapper2 instanceof ResponseWrapper.Loading) {
               loginFragment2.getProgressHelper().showProgressBar();
            } else if (responseWrapper2 instanceof ResponseWrapper.Success) {
               loginFragment2.getProgressHelper().hideProgressBar();
               UserConfig userConfig = (UserConfig) responseWrapper2.getData();
               // A Success without data hides the progress bar but does not call onAuthenticated.
               if (userConfig != null) {
                  EnterPhoneFragment.Listener listener2 = loginFragment2.listener;
                  if (listener2 != null) {
                     listener2.onAuthenticated(userConfig);
                  }
               }
            } else if (responseWrapper2 instanceof ResponseWrapper.Error) {
               loginFragment2.getProgressHelper().hideProgressBar();
               Context context = loginFragment2.getContext();
               ErrorMessages errorMessages2 = ErrorMessages.INSTANCE;
               Context requireContext3 = loginFragment2.requireContext();
               Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
               // The failure is shown as a toast, where duration 0 is Toast.LENGTH_SHORT; the
               // progress bar has already been hidden at this point.
               Toast.makeText(context, ErrorMessages.getErrorMessage(errorMessages2, requireContext3, ((ResponseWrapper.Error) responseWrapper2).error, null, 4), 0).show();
            }
            return;
      }
   }
}
