// Stands in for MoEngage's loader of its push-amplification module
// (com.moengage.core.internal.push.pushamp.PushAmpManager); the engagement SDK is not served here
// and the module is not bundled, so an app open starts nothing.
package com.moengage.core.internal.push.pushamp;

import android.content.Context;

public final class PushAmpManager {
    private static final PushAmpManager INSTANCE = new PushAmpManager();

    public static PushAmpManager getInstance() {
        return INSTANCE;
    }

    public void onAppOpen(Context context) {
    }
}
