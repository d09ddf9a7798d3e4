// Stands in for MoEngage's holder of its shared feature-status repository; the engagement SDK is
// not served here.
package feature;

import featuredata.FeatureRepository;

public final class FeatureInjector {
    public static FeatureRepository repository;
}
