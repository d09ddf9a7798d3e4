/*
 * One click listener serves two controls of DeleteBusinessBottomSheet, told apart by the id given
 * at construction. Id 0 dismisses the sheet. Any other value hides the error text and asks the
 * sheet's VerifyOtpViewModel for a new OTP.
 */
package app.business;

import android.view.View;

import app.util.AppUtils;

public final class BottomSheetClickListener implements android.view.View.OnClickListener {
    public final int id;
    public final DeleteBusinessBottomSheet fragment;

    public BottomSheetClickListener(DeleteBusinessBottomSheet fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // 0: toolbar close button, otherwise: resend OTP
        switch (id) {
            case 0: {
                DeleteBusinessBottomSheet bottomSheet = this.fragment;
                bottomSheet.dismiss();
                return;
            }
            default: {
                DeleteBusinessBottomSheet bottomSheet = this.fragment;
                // The old error is cleared before the new request goes out.
                AppUtils.hide(bottomSheet.binding.primaryText);
                bottomSheet.getVerifyOtpViewModel().requestOtp();
                return;
            }
        }
    }
}
