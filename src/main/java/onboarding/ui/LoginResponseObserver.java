/*
 * Observes response wrappers for OtpFragment and drives its continue button, error display and
 * next steps, with mode choosing which payload is expected. In mode 0 the payload is a UserConfig:
 * Loading shows the button's loading state, Success restores the default state and passes a
 * non-null config to the fragment's listener, and Error shows the message. In any other mode the
 * payload is a TokenResponse: Success also saves the token and a logged-in flag to shared
 * preferences and asks the user view model to fetch roles, while Error resets the OTP view before
 * showing the message.
 */
package onboarding.ui;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.Observer;

import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.pagarbook.baseui.views.LoadingButton;

import app.binding.FragmentEnterOtpBinding;
import app.business.model.TokenResponse;
import app.business.model.UserConfig;

import kotlin.jvm.internal.Intrinsics;

public final class LoginResponseObserver implements Observer {
    /**
     * A value of 0 selects the UserConfig branch and any other value selects the TokenResponse
     * branch. Set only by the constructor.
     */
    public final int mode;
    public final OtpFragment fragment;

    public LoginResponseObserver(OtpFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object responseObj) {

        // DEFAULT is the settled button state used after a success. LOADING is the state shown
        // while a request is in flight.
        LoadingButton.ButtonState doneState = LoadingButton.ButtonState.DEFAULT;
        LoadingButton.ButtonState loadingState = LoadingButton.ButtonState.LOADING;

        switch (this.mode) {
            case 0:
                OtpFragment fragment = this.fragment;
                ResponseWrapper otpResponse = (ResponseWrapper) responseObj;
                int defaultIndex = OtpFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                 if (otpResponse instanceof ResponseWrapper.Loading) {
                    FragmentEnterOtpBinding enterOtpBinding2 = fragment.binding;

                    // A null binding throws rather than skipping the update, so responses must not
                    // arrive while the fragment's binding is unset.
                    if (enterOtpBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        LoadingButton btnContinue = enterOtpBinding2.btnContinue;
                        Intrinsics.checkNotNullExpressionValue(btnContinue, "binding.btnContinue");
                        int initMarker = LoadingButton.defaultState;

                        btnContinue.setState(loadingState, null);
                    }
                } else if (otpResponse instanceof ResponseWrapper.Success) {
                    FragmentEnterOtpBinding enterOtpBinding3 = fragment.binding;

                    if (enterOtpBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        LoadingButton btnContinue2 = enterOtpBinding3.btnContinue;
                        Intrinsics.checkNotNullExpressionValue(btnContinue2, "binding.btnContinue");
                        int initMarker = LoadingButton.defaultState;
                        btnContinue2.setState(doneState, null);

                        // The data is cast to UserConfig. A Success with null data, or with no
                        // listener attached, resets the button but notifies nobody.
                        UserConfig userConfig = (UserConfig) otpResponse.getData();

                        if (userConfig != null) {
                            OtpFragment.Listener listener = fragment.listener;

                            if (listener != null) {
                                listener.onAuthenticated(userConfig);
                            }
                        }
                    }
                } else if (otpResponse instanceof ResponseWrapper.Error) {
                    // Unlike the TokenResponse branch, this branch leaves the OTP view untouched
                    // before showing the error.
                    ResponseWrapper.Error error = (ResponseWrapper.Error) otpResponse;
                    fragment.showError(error.error);
                }

                return;

            default:
                OtpFragment otpFragment = this.fragment;
                ResponseWrapper loginResponse = (ResponseWrapper) responseObj;

                int index = OtpFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(otpFragment, "this$0");

                if (loginResponse instanceof ResponseWrapper.Loading) {
                    FragmentEnterOtpBinding enterOtpBinding4 = otpFragment.binding;

                    if (enterOtpBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        LoadingButton btnContinueEnter = enterOtpBinding4.btnContinue;
                        Intrinsics.checkNotNullExpressionValue(btnContinueEnter, "binding.btnContinue");
                        int initMarker = LoadingButton.defaultState;
                        btnContinueEnter.setState(loadingState, null);
                    }
                } else if (loginResponse instanceof ResponseWrapper.Success) {
                    FragmentEnterOtpBinding enterOtpBinding5 = otpFragment.binding;

                    if (enterOtpBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        LoadingButton btnContinueDone = enterOtpBinding5.btnContinue;
                        Intrinsics.checkNotNullExpressionValue(btnContinueDone, "binding.btnContinue");
                        int initMarker = LoadingButton.defaultState;
                        btnContinueDone.setState(doneState, null);

                        // A null TokenResponse skips both preference writes, but fetchUserRoles
                        // below still runs.
                        TokenResponse loginResult = (TokenResponse) loginResponse.getData();

                        if (loginResult != null) {
                            Context context = otpFragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");

                            // Mode 0 is Context.MODE_PRIVATE, so the preferences file is private
                            // to the app.
                            SharedPreferences preferences = context.getSharedPreferences("MyPREFERENCES", 0);
                            // apply() updates the in-memory preferences at once and writes to disk
                            // in the background. The token is written before the logged-in flag,
                            // in two separate edits.
                            preferences.edit().putString("KEY_AUTH_TOKEN", loginResult.getToken()).apply();

                            context = otpFragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");

                            preferences = context.getSharedPreferences("MyPREFERENCES", 0);
                            preferences.edit().putBoolean("KEY_LOGGED_IN", true).apply();
                        }

                        // Roles are requested for every Success, whether or not a token was
                        // present.
                        otpFragment.getUserViewModel().fetchUserRoles();
                    }
                } else if (loginResponse instanceof ResponseWrapper.Error) {
                    FragmentEnterOtpBinding enterOtpBinding6 = otpFragment.binding;

                    if (enterOtpBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        // Only this branch resets the OTP view, and it does so before the error is
                        // shown.
                        enterOtpBinding6.otpView.reset();
                        ResponseWrapper.Error error = (ResponseWrapper.Error) loginResponse;
                        otpFragment.showError(error.error);
                    }
                }
        }
    }
}
