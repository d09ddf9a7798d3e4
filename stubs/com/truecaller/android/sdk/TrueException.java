// Stands in for the exception of Truecaller's sign-in SDK (not served here; see TruecallerSDK).
package com.truecaller.android.sdk;

public final class TrueException extends Exception {
    public TrueException(int exceptionType, String message) {
        super(message);
    }
}
