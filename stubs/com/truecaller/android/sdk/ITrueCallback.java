// Stands in for the result callback of Truecaller's sign-in SDK (not served here; see
// TruecallerSDK).
package com.truecaller.android.sdk;

public interface ITrueCallback {
    void onSuccessProfileShared(TrueProfile profile);

    void onFailureProfileShared(TrueError error);

    void onVerificationRequired(TrueError error);
}
