// Stands in for MoEngage's loader of its real-time-trigger module
// (com.moengage.core.internal.rtt.RttManager); the engagement SDK is not served here and no such
// module is bundled, so it gives no handler and the callers skip the trigger steps.
package com.moengage.core.internal.rtt;

import android.content.Context;

public final class RttManager {
    /** The shared instance; created by its first user. */
    public static RttManager c;

    public RttManager(Object unused) {
    }

    /** The module's handler; null, as the module is not present. */
    public Handler a(Context context) {
        return null;
    }

    public interface Handler {
        void showTrigger(Context context, Object event);

        void onAppOpen(Context context);
    }
}
