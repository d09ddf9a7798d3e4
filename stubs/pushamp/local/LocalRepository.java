// Stands in for the engagement SDK's (MoEngage PushAmp) local repository interface; the SDK is
// not served here.
package pushamp.local;

import network.BaseRequest;
import remoteconfig.RemoteConfig;
import sdk.status.FeatureStatus;

public interface LocalRepository {
    FeatureStatus getFeatureStatus();

    void clearData();

    BaseRequest getBaseRequest();

    boolean isDataTrackingOptedOut();

    long getLastSyncTime();

    void setLastSyncTime(long time);

    RemoteConfig getRemoteConfig();

    long getSyncInterval();
}
