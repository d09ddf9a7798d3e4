/*
 * Uploads in-app statistics when the network is available: a shared stats uploader sends its stats
 * first, then the repository uploads its own. The repository is created even when offline, but
 * without a network nothing is sent and this run does not retry.
 */
package app.inapp3;

import android.content.Context;

import sdk.InAppSdk;
import sdkcontext.SdkContext;
import app.sdkconfig.SdkConfig;
import provider.SdkConfigProvider;
import v2.SdkRetryPolicy;
import logging.AppLogger;

public final class UploadStatsTask implements Runnable {
    public final Context context;

    public UploadStatsTask(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        Context context = this.context;
        try {
            SdkConfig sdkConfig = SdkConfig.getInstance();
            // Lazily create the shared repository.
            InAppSdk sdk = InAppSdkHolder.instance;
            if (sdk == null) {
                synchronized (InAppSdkHolder.class) {
                    sdk = InAppSdkHolder.instance;
                    if (sdk == null) {
                        sdk = new InAppSdk(new SdkContext(context, sdkConfig), new SdkConfigProvider(), new SdkRetryPolicy(14));
                    }
                    InAppSdkHolder.instance = sdk;
                }
            }
            if (InAppUtils.isNetworkAvailable(context)) {
                // Lazily create the shared stats uploader.
                SdkRetryPolicy statsUploader = SharedViewHolder.instance;
                if (statsUploader == null) {
                    synchronized (SharedViewHolder.class) {
                        statsUploader = SharedViewHolder.instance;
                        if (statsUploader == null) {
                            statsUploader = new SdkRetryPolicy(12);
                        }
                        SharedViewHolder.instance = statsUploader;
                    }
                }
                SdkConfig config = SdkConfig.getInstance();
                // sendStats runs before uploadStats; if it throws, the repository upload is
                // skipped and only the error is logged.
                statsUploader.sendStats(context, config);
                sdk.uploadStats();
            }
        } catch (Exception e) {
            AppLogger.error(new StringBuilder().append("InApp_5.2.1_UploadStats").append(" upload() : ").toString(), e);
        }
    }
}
