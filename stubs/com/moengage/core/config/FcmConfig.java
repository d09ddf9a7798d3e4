// Stands in for MoEngage's FcmConfig (com.moengage.core.config.FcmConfig), the Firebase push
// settings of the engagement SDK, which is not served here. Only the members the app calls.
package com.moengage.core.config;

public final class FcmConfig {
    public final boolean isRegistrationEnabled;

    public FcmConfig(boolean isRegistrationEnabled) {
        this.isRegistrationEnabled = isRegistrationEnabled;
    }

    @Override
    public String toString() {
        return "(isRegistrationEnabled=" + isRegistrationEnabled + ')';
    }
}
