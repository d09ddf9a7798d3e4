// Stands in for MoEngage's MiPushConfig (com.moengage.core.config.MiPushConfig), the Xiaomi push
// settings of the engagement SDK, which is not served here. Only the members the app calls.
package com.moengage.core.config;

public final class MiPushConfig {
    public final String appId;
    public final String appKey;
    public final boolean isRegistrationEnabled;

    public MiPushConfig(String appId, String appKey, boolean isRegistrationEnabled) {
        this.appId = appId;
        this.appKey = appKey;
        this.isRegistrationEnabled = isRegistrationEnabled;
    }

    @Override
    public String toString() {
        return "(appId=" + appId + ", appKey=" + appKey + ", isRegistrationEnabled=" + isRegistrationEnabled + ')';
    }
}
