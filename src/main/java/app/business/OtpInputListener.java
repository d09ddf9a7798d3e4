/*
 * Reacts to the OTP field of DeleteBusinessBottomSheet. Any edit returns the form to its idle
 * state. A completed code is checked to be all digits; if it passes, the keyboard is hidden and
 * the code goes to VerifyOtpViewModel, and otherwise the field shows its error state.
 */
package app.business;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.util.AppUtils;

import com.pelvonor.quatedex.onboarding.model.VerifyOtpRequest;
import com.pelvonor.quatedex.settings.viewmodel.VerifyOtpViewModel;
import com.pelvonor.pagarbook.baseui.views.LoadingButton;

import in.aabhasjindal.otptextview.OTPListener;

public final class OtpInputListener implements OTPListener {
    public final DeleteBusinessBottomSheet owner;

    public OtpInputListener(DeleteBusinessBottomSheet owner) {
        this.owner = owner;
    }

    /**
     * Each edit disables submit, drops any spinner and error text, and resets the field's look, so
     * an earlier result is not left beside new input.
     */
    @Override
    public void onInteractionListener() {
        LoadingButton button = owner.binding.submitButton;
        button.setState(LoadingButton.ButtonState.DEFAULT, null);
        owner.binding.submitButton.setEnabled(false);
        AppUtils.hide(owner.binding.primaryText);
        owner.binding.otpInput.resetState();
    }

    @Override
    public void onOTPComplete(String otp) {
        DeleteBusinessBottomSheet fragment = owner;
        // the OTP is accepted only when every character is a digit
        boolean isNumeric = true;
        int i = 0;
        // The loop scans the whole string instead of stopping at the first non-digit. For example,
        // 12a4 sets isNumeric to false and shows the error, while an empty string stays numeric.
        while (i < otp.length()) {
            char c = otp.charAt(i);
            i++;
            if (!Character.isDigit(c)) {
                isNumeric = false;
            }
        }
        fragment.binding.submitButton.setEnabled(isNumeric);
        if (isNumeric) {
            fragment.binding.otpInput.showSuccess();
            Context context = fragment.requireContext();
            View view = fragment.binding.rootView;
            // The service is cast only when it is an InputMethodManager; otherwise hiding the
            // keyboard is skipped.
            Object object = context.getSystemService("input_method");
            InputMethodManager inputMethodManager = !(object instanceof InputMethodManager) ? null : (InputMethodManager) object;
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            VerifyOtpViewModel verifyOtpViewModel = fragment.getVerifyOtpViewModel();
            String otpValue;
            // The code sent is read again from the view, not taken from the otp argument, and a
            // null becomes an empty string.
            String str = fragment.binding.otpInput.getOtp();
            if (str == null) {
                otpValue = "";
            } else {
                otpValue = str;
            }
            verifyOtpViewModel.verifyOtp(new VerifyOtpRequest(null, otpValue));
        } else {
            fragment.binding.otpInput.showError();
        }
    }
}
