// Stands in for the engagement SDK's (MoEngage) scheduler of syncs with its server (tracked data and
// config); the SDK and its server are not served here, so a sync has nowhere to go and nothing is
// scheduled.
package sync;

import android.content.Context;

public final class SyncManager {
    private static final SyncManager INSTANCE = new SyncManager();

    public static SyncManager getInstance() {
        return INSTANCE;
    }

    public static SyncManager getInstance(Context context) {
        return INSTANCE;
    }

    public void syncData() {
    }

    public void syncConfig() {
    }

    /** Schedules a periodic sync after the given seconds. */
    public void scheduleSync(Context context, long delaySeconds, int syncType) {
    }
}
