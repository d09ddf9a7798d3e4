// Stands in for the profile Truecaller's sign-in SDK shares (not served here; see TruecallerSDK):
// the signed payload and its signature, which the app sends to its server to verify.
package com.truecaller.android.sdk;

public final class TrueProfile {
    public String payload;
    public String signature;
}
