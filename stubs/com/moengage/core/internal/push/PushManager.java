// Stands in for MoEngage's loader of its push module (com.moengage.core.internal.push.PushManager);
// the engagement SDK is not served here and its push module is not bundled, so an app open starts
// nothing.
package com.moengage.core.internal.push;

import android.content.Context;

public final class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager a() {
        return INSTANCE;
    }

    /** Called when the app opens. */
    public void b(Context context) {
    }
}
