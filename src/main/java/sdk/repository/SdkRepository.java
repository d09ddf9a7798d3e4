/*
 * Reads and stores SDK state: feature status, trigger time, opt-in flag, push token, and the base
 * API request.
 */
package sdk.repository;

import network.BaseRequest;

import sdk.status.FeatureStatus;

public interface SdkRepository {

    FeatureStatus getFeatureStatus();

    void setTriggerTime(long triggerTime);

    BaseRequest getApiClient();

    long getTriggerTime();

    boolean isOptedIn();

    String getPushToken();

    void setOptedIn(boolean optedIn);
}
