// Stands in for MoEngage's entry class (com.moengage.core.MoEngage); the engagement SDK is not
// served here. Only the member the app reads.
package com.moengage.core;

public final class MoEngage {
    /** Whether the SDK's logs are on in every build; off unless a caller sets it. */
    public static boolean b;
    /** Whether the app is in the foreground. */
    public static boolean c;
}
