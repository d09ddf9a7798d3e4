/*
 * Handles two OtpFragment buttons, with mode picking the action. Mode 0 hides the soft keyboard
 * and asks the login view model to verify the entered OTP for the fragment's phone number. Any
 * other mode hides the previous error and asks the login view model for a fresh OTP for the same
 * phone number. Both paths need the fragment's binding and phone to be set, and throw otherwise.
 */
package onboarding.ui;

import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.pelvonor.quatedex.onboarding.model.VerifyOtpRequest;
import com.pelvonor.quatedex.onboarding.viewModel.LoginViewModel;

import app.binding.FragmentEnterOtpBinding;
import app.business.model.GetOtpRequest;
import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class OtpActionClickListener implements View.OnClickListener {
    /**
     * A value of 0 selects OTP verification and any other value selects requesting a new OTP.
     * Fixed at construction.
     */
    public final int mode;
    public final OtpFragment fragment;

    public OtpActionClickListener(OtpFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Stays null unless the system service is an InputMethodManager. When it stays null,
        // hiding the keyboard is skipped without error.
        InputMethodManager inputMethodManager = null;

        switch (this.mode) {
            case 0:
                OtpFragment this$0 = this.fragment;
                int defaultIndex = OtpFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Context context = this$0.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                FragmentEnterOtpBinding binding = this$0.binding;

                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    View btnContinue = binding.btnContinue;
                    Intrinsics.checkNotNullExpressionValue(btnContinue, "binding.btnContinue");
                    // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
                    Object systemService = context.getSystemService("input_method");

                    if (systemService instanceof InputMethodManager) {
                        inputMethodManager = (InputMethodManager) systemService;
                    }

                    if (inputMethodManager != null) {
                        // The continue button's window token identifies the window whose keyboard
                        // is dismissed.
                        IBinder token = btnContinue.getWindowToken();
                        inputMethodManager.hideSoftInputFromWindow(token, 0);
                    }

                    LoginViewModel loginViewModel = this$0.getLoginViewModel();
                    String phoneNumber = this$0.phone;

                    if (phoneNumber == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("phone");
                    } else {
                        FragmentEnterOtpBinding enterOtpBinding = this$0.binding;

                        if (enterOtpBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        } else {
                            String enteredOtp = enterOtpBinding.otpView.getOtp();

                            // A null OTP from the view is sent as an empty string, so verification
                            // is still requested.
                            loginViewModel.verifyOtp(new VerifyOtpRequest(phoneNumber, enteredOtp == null ? "" : enteredOtp));
                            return;
                        }
                    }
                }
                // Reached only when binding or phone is null and Intrinsics.throwUninitializedPropertyAccessException returned. throw null
                // then raises a NullPointerException.
                throw null;
            default:
                OtpFragment this$1 = this.fragment;
                int index = OtpFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$1, "this$0");
                FragmentEnterOtpBinding binding1 = this$1.binding;

                if (binding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    // The old error goes through AppUtils.hideView before the new code is
                    // requested.
                    AppUtils.hideView(binding1.tvError);
                    LoginViewModel viewModel = this$1.getLoginViewModel();
                    String phone = this$1.phone;

                    if (phone == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("phone");
                    } else {
                        // The phone is the one stored on the fragment. The other three arguments
                        // are fixed values passed to GetOtpRequest.
                        viewModel.getOtp(new GetOtpRequest(phone, 1, null, 4));
                        return;
                    }
                }
                // As in the branch above, reached only after a missing binding or phone.
                throw null;
        }
    }
}
