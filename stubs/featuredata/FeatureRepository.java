// Stands in for MoEngage's feature-status repository; the engagement SDK is not served here.
package featuredata;

import app.sdkconfig.SdkConfig;

public final class FeatureRepository {
    public final FeatureLocalRepository localRepository;
    public final SdkConfig config;

    public FeatureRepository(FeatureLocalRepository localRepository, SdkConfig config) {
        this.localRepository = localRepository;
        this.config = config;
    }
}
