package inapp.notification;

import java.util.List;

import app.auth.contract.ConfigFetcher;
import app.inapp.ConfigCache;
import app.sdkconfig.SdkConfig;
import sdk.status.FeatureStatus;

/**
 * The engagement SDK's core repository: its remote calls through remote, its stored state
 * through repository. CoreInstanceProvider keeps the shared one.
 */
public final class ConfigManager {
    public final ConfigCache remote;
    public final ConfigFetcher repository;
    public final SdkConfig config;

    public ConfigManager(ConfigCache remote, ConfigFetcher repository, SdkConfig config) {
        this.remote = remote;
        this.repository = repository;
        this.config = config;
    }

    public FeatureStatus getFeatureStatus() {
        return repository.getFeatureStatus();
    }

    public boolean isDataTrackingOptedOut() {
        return repository.isDataTrackingOptedOut();
    }

    public long getLastSyncTime() {
        return repository.getLastSyncTime();
    }

    /** Sends the buffered remote logs. */
    public void processItems(List pendingItems) {
        remote.sendLogs(pendingItems);
    }
}
