/*
 * Watches phone call state for a pending verification request. When a call rings with a visible
 * number, the number is stored and verification starts; when the number is hidden, the request
 * fails.
 */
package permission;

import android.os.Handler;
import android.telephony.PhoneStateListener;

import com.truecaller.android.sdk.TrueException;

import verification.VerificationRequest;

public class CallStateListener extends PhoneStateListener {
    public final VerificationRequest permissionRequest;

    public CallStateListener(VerificationRequest permissionRequest) {
        this.permissionRequest = permissionRequest;
    }

    @Override
    public void onCallStateChanged(int state, String phoneNumber) {
        super.onCallStateChanged(state, phoneNumber);
        // 1 is the ringing state; the incoming number is empty without the required permissions
        if (state == 1) {
            VerificationRequest request = this.permissionRequest;
            if (phoneNumber != null && phoneNumber.length() != 0) {
                request.phoneNumber = phoneNumber;
                request.verify(false);
            } else {
                // Cancelling the pending timeout task and dropping the handler stops the timeout
                // from firing after this failure is reported.
                Handler handler = request.handler;
                if (handler != null) {
                    handler.removeCallbacks(request.timeoutTask);
                    request.handler = null;
                }
                // Reports error code 4 through the request's callback.
                request.callback.onRequestFailure(4, new TrueException(4, "Required permissions missing"));
            }
        }
    }
}
