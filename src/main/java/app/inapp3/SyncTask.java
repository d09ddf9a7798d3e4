package app.inapp3;

import android.content.Context;

import com.moengage.inapp.internal.InAppController;

import fe.InAppSdk;
import ge.SdkContext;
import app.sdkconfig.SdkConfig;
import he.SdkConfigProvider;
import nd.BundleLogger;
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
            Context managerContext = (Context) htmlAssetsCacheController.context;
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
            htmlAssetsCacheController.repository = sdk;
            InAppController controller = InAppController.getInstance();
            htmlAssetsCacheController.controller = controller;
            long time = BundleLogger.getCurrentTime();
            if (htmlAssetsCacheController.isSyncDue(time)) {
                htmlAssetsCacheController.clearHtmlAssetsCache();
                InAppSdk inAppSdk = (InAppSdk) htmlAssetsCacheController.repository;
                inAppSdk.localSource.saveSyncTime(time);
            }
            InAppSdk inAppSdk2 = (InAppSdk) htmlAssetsCacheController.repository;
            long lastSyncTime = inAppSdk2.getLastSyncTime();
            long currentTime = BundleLogger.getCurrentTime();
            InAppSdk inAppSdk3 = (InAppSdk) htmlAssetsCacheController.repository;
            long syncInterval = inAppSdk3.localSource.getSyncInterval();
            InAppController syncController = (InAppController) htmlAssetsCacheController.controller;
            if (syncController.isSyncComplete() && lastSyncTime + syncInterval >= currentTime) {
                StringBuilder sb = new StringBuilder().append((String) htmlAssetsCacheController.tag)
                        .append(" execute() : Serve sync not required. Next Sync will happen at: ");
                InAppSdk inAppSdk4 = (InAppSdk) htmlAssetsCacheController.repository;
                AppLogger.verbose(sb.append(BundleLogger.formatTime(inAppSdk4.getLastSyncTime())).toString());
            } else {
                htmlAssetsCacheController.syncMeta();
            }
        } catch (Exception e) {
            AppLogger.error((String) htmlAssetsCacheController.tag + " execute() : ", e);
        }
    }
}
