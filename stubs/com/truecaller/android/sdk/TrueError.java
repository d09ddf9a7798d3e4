// Stands in for the failure that Truecaller's sign-in SDK reports (not served here; see
// TruecallerSDK).
package com.truecaller.android.sdk;

public final class TrueError {
    private final int errorType;

    public TrueError(int errorType) {
        this.errorType = errorType;
    }

    public int getErrorType() {
        return errorType;
    }
}
