/*
 * Holds the shared InAppSdk, created lazily by InAppUtils under a lock on this class.
 */
package app.inapp3;

import sdk.InAppSdk;

public final class InAppSdkHolder {
    public static volatile InAppSdk instance;
}
