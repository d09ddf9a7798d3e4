/*
 * Decides whether the in-app metadata needs syncing, and triggers the sync through the
 * InAppManager built for this context. The shared repository and the controller are stored on the
 * manager before any of its methods are called. A due sync first clears the HTML asset cache and
 * stamps the current time as the last sync. After that, the sync is skipped only when the
 * controller reports it complete and the last sync time plus the interval has not yet passed.
 */
package app.inapp3;

import android.content.Context;

import com.moengage.inapp.internal.InAppController;

import sdk.InAppSdk;
import sdkcontext.SdkContext;
import app.sdkconfig.SdkConfig;
import provider.SdkConfigProvider;
import utils.BundleLogger;
import solver.InAppManager;
import v2.SdkRetryPolicy;
import logging.AppLogger;

public final class SyncTask implements Runnable {
    public final Context context;

    public SyncTask(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        InAppManager htmlAssetsCacheController = new InAppManager(this.context);
        try {
            Context managerContext = (Context) htmlAssetsCacheController.fourth;
            SdkConfig sdkConfig = SdkConfig.getInstance();
            // Lazily create the shared repository.
            InAppSdk sdk = InAppSdkHolder.instance;
            if (sdk == null) {
                synchronized (InAppSdkHolder.class) {
                    sdk = InAppSdkHolder.instance;
                    if (sdk == null) {
                        sdk = new InAppSdk(new SdkContext(managerContext, sdkConfig), new SdkConfigProvider(), new SdkRetryPolicy(14));
                    }
                    InAppSdkHolder.instance = sdk;
                }
            }
            htmlAssetsCacheController.second = sdk;
            InAppController controller = InAppController.getInstance();
            htmlAssetsCacheController.third = controller;
            long time = BundleLogger.currentTimeSeconds();
            if (htmlAssetsCacheController.isSyncDue(time)) {
                htmlAssetsCacheController.clearHtmlAssetsCache();
                InAppSdk inAppSdk = (InAppSdk) htmlAssetsCacheController.second;
                inAppSdk.localRepository.setLastSyncTime(time);
            }
            InAppSdk inAppSdk2 = (InAppSdk) htmlAssetsCacheController.second;
            long lastSyncTime = inAppSdk2.getLastSyncTime();
            long currentTime = BundleLogger.currentTimeSeconds();
            InAppSdk inAppSdk3 = (InAppSdk) htmlAssetsCacheController.second;
            long syncInterval = inAppSdk3.localRepository.getSyncInterval();
            InAppController syncController = (InAppController) htmlAssetsCacheController.third;
            // Example: last sync 1000 and interval 900; at time 1800 the sum 1900 has not passed,
            // so the sync is skipped if complete, while at 2000 it has passed and syncMeta runs.
            // An incomplete sync always re-runs.
            if (syncController.isSyncComplete() && lastSyncTime + syncInterval >= currentTime) {
                StringBuilder sb = new StringBuilder().append((String) htmlAssetsCacheController.first)
                        .append(" execute() : Serve sync not required. Next Sync will happen at: ");
                InAppSdk inAppSdk4 = (InAppSdk) htmlAssetsCacheController.second;
                AppLogger.verbose(sb.append(BundleLogger.formatTime(inAppSdk4.getLastSyncTime())).toString());
            } else {
                htmlAssetsCacheController.syncMeta();
            }
        } catch (Exception e) {
            // Any failure, including one inside syncMeta, is only logged under the manager's tag.
            AppLogger.error((String) htmlAssetsCacheController.first + " execute() : ", e);
        }
    }
}
