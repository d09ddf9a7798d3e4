package app.inapp3;

import v2.SdkRetryPolicy;

public final class SharedViewHolder {
    // Shared stats uploader, created lazily by UploadStatsTask.
    public static volatile SdkRetryPolicy instance;
}
