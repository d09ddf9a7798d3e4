// Stands in for a number verification of Truecaller's sign-in SDK, which the app bundles a part of
// (permission/CallStateListener) and which is not served here; see the TruecallerSDK stand-in.
// Only the members the app calls; with no Truecaller service, every verification fails.
package verification;

import android.os.Handler;

import com.truecaller.android.sdk.TrueException;

public class VerificationRequest {
    public interface Callback {
        void onRequestFailure(int requestCode, TrueException exception);
    }

    public final Callback callback;
    public String phoneNumber;
    public Handler handler;
    public Runnable timeoutTask;

    public VerificationRequest(Callback callback) {
        this.callback = callback;
    }

    public void verify(boolean viaMissedCall) {
        callback.onRequestFailure(4, new TrueException(4, "Truecaller verification is not available"));
    }
}
