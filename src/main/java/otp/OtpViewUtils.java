/*
 * Converts dp to pixels through DimensionUtils, using the context of the given OTP text view.
 */
package otp;

import android.content.Context;

import in.aabhasjindal.otptextview.OtpTextView;

public final class OtpViewUtils {

    public static int viewDpToPx(OtpTextView $receiver, String message, int dp) {
        Context context = $receiver.getContext();
        return (DimensionUtils.dpToPx(context, dp));
    }
}
