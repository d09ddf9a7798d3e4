/*
 * Makes sure the shared ConfigManager exists, then hands it the pending items captured at
 * construction. The manager is created at most once, under a lock on CoreInstanceProvider.class,
 * from a ConfigCache, a ConfigFetcher for this context, and the SdkConfig.
 */
package logging;

import android.content.Context;
import android.util.Log;

import app.auth.contract.ConfigFetcher;
import app.inapp.ConfigCache;
import app.inapp.InAppEvaluator;
import app.sdkconfig.SdkConfig;
import app.storage.CoreInstanceProvider;
import app.util2.NullChecks;
import inapp.notification.ConfigManager;

import java.util.List;

public final class SdkInitTask implements Runnable {
    public final Context context;
    public final List pendingItems;

    public SdkInitTask(Context context, List pendingItems) {
        this.context = context;
        this.pendingItems = pendingItems;
    }

    @Override
    public final void run() {
        try {
            Context ctx = this.context;
            SdkConfig config = SdkConfig.getInstance();
            NullChecks.checkNotNullMessage(config, "SdkConfig.getConfig()");
            NullChecks.checkParameterNotNull(ctx, "context");
            NullChecks.checkParameterNotNull(config, "config");
            // Lazily creates the shared config manager
            ConfigManager mgr = CoreInstanceProvider.coreInstance;
            if (mgr == null) {
                synchronized (CoreInstanceProvider.class) {
                    // Re-checks under the lock so that concurrent tasks build only one
                    // ConfigManager; later tasks reuse it.
                    mgr = CoreInstanceProvider.coreInstance;
                    if (mgr == null) {
                        mgr = new ConfigManager(new ConfigCache(new InAppEvaluator(0)), new ConfigFetcher(ctx, config), config);
                    }
                    CoreInstanceProvider.coreInstance = mgr;
                }
            }
            mgr.processItems(this.pendingItems);
        } catch (Exception ex) {
            // Any exception from setup or processing is logged here instead of reaching the thread
            // that runs the task.
            Log.e("SdkInitTask", "Failed to initialise config manager or process pending items", ex);
        }
    }
}
