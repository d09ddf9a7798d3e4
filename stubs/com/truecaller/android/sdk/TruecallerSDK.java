// Stands in for Truecaller's sign-in SDK, which is not served here and is a sign-in service that
// is not rebuilt: it is never usable, so the login screen hides its button and the phone-and-OTP
// login runs. Only the members the app calls.
package com.truecaller.android.sdk;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public final class TruecallerSDK {
    private static TruecallerSDK instance;

    private final TruecallerSdkScope scope;

    private TruecallerSDK(TruecallerSdkScope scope) {
        this.scope = scope;
    }

    public static void init(TruecallerSdkScope scope) {
        instance = new TruecallerSDK(scope);
    }

    public static TruecallerSDK getInstance() {
        if (instance == null) {
            throw new IllegalStateException("TruecallerSDK.init was not called");
        }
        return instance;
    }

    public boolean isUsable() {
        return false;
    }

    /** Nothing here was started through the SDK, so no result is its own. */
    public boolean onActivityResultObtained(FragmentActivity activity, int resultCode, Intent data) {
        return false;
    }

    /** With no Truecaller app to share a profile, the request fails at once (error type 0). */
    public void getUserProfile(Fragment fragment) {
        scope.callback.onFailureProfileShared(new TrueError(0));
    }
}
