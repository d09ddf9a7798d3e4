// Stands in for engagement SDK (MoEngage) classes that R8 merged under this minified name; only the
// PushAmp local repository, built from a Context and the SdkConfig, is called so far. The SDK and its
// server are not served here, so the push-amplification feature reports itself disabled and keeps
// its last sync time in memory.
package androidx.appcompat.widget;

import android.content.Context;

import app.sdkconfig.SdkConfig;
import network.BaseRequest;
import pushamp.local.LocalRepository;
import remoteconfig.RemoteConfig;
import sdk.status.FeatureStatus;

public final class z_2 implements LocalRepository {
    public final Context context;
    public final SdkConfig config;
    private long lastSyncTime;

    public z_2(Context context, SdkConfig config) {
        this.context = context;
        this.config = config;
    }

    @Override
    public FeatureStatus getFeatureStatus() {
        return new FeatureStatus(false);
    }

    @Override
    public void clearData() {
        lastSyncTime = 0L;
    }

    @Override
    public BaseRequest getBaseRequest() {
        return new BaseRequest(config.appId);
    }

    @Override
    public boolean isDataTrackingOptedOut() {
        return false;
    }

    @Override
    public long getLastSyncTime() {
        return lastSyncTime;
    }

    @Override
    public void setLastSyncTime(long time) {
        lastSyncTime = time;
    }

    @Override
    public RemoteConfig getRemoteConfig() {
        // No remote config is ever fetched without the SDK's server.
        return null;
    }

    @Override
    public long getSyncInterval() {
        return 0L;
    }
}
