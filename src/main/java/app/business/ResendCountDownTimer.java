/*
 * Thirty-second countdown, ticking every second, that drives the resend text of
 * DeleteBusinessBottomSheet. Each tick shows the seconds left. At the end the text becomes a blue,
 * clickable resend link.
 */
package app.business;

import android.os.CountDownTimer;

import app.binding.OtpVerificationBinding;

import com.pelvonor.quatedex.R;
import androidx.core.content.ContextCompat;

public final class ResendCountDownTimer extends CountDownTimer {
    public final DeleteBusinessBottomSheet owner;

    public ResendCountDownTimer(DeleteBusinessBottomSheet owner) {
        super(30000L, 1000L);
        this.owner = owner;
    }

    @Override
    public void onFinish() {
        OtpVerificationBinding binding = this.owner.binding;
        binding.tertiaryText.setText(R.string.resend_otp);
        binding = owner.binding;
        binding.tertiaryText.setTextColor(ContextCompat.getColor(owner.requireContext(), R.color.blue_primary));
        binding = owner.binding;
        // Once clickable, the text reaches BottomSheetClickListener with id 1, which requests a
        // new OTP.
        binding.tertiaryText.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        OtpVerificationBinding binding = owner.binding;
        // Integer division truncates, so 29,999 ms left shows as 29.
        binding.tertiaryText.setText(
                owner.getString(R.string.enter_otp_resend_timer,
                        Long.valueOf(millisUntilFinished / 1000)
                )
        );
    }
}
