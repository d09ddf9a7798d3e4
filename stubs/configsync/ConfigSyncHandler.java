// Stands in for the engagement SDK's (MoEngage) hook that tells its modules a new remote config
// arrived; the SDK and its server are not served here, so no config ever arrives and there are no
// modules to tell.
package configsync;

import android.content.Context;

public final class ConfigSyncHandler {
    public static void onConfigSynced(Context context) {
    }
}
