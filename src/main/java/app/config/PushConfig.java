/*
 * Bundles push settings with defaults: a retry interval of 20, an unset NotificationConfig, an
 * empty MiPushConfig, an FcmConfig built with true, and a type-0 FeatureToggle that is off.
 * toString nests each part's own text.
 */
package app.config;

import com.moengage.core.config.FcmConfig;
import com.moengage.core.config.MiPushConfig;

public final class PushConfig {
    public long tokenRetryInterval = 20L;

    public NotificationConfig meta;
    public MiPushConfig miPush;
    public FcmConfig fcm;
    public FeatureToggle pushKit;

    public PushConfig() {
        meta = new NotificationConfig();
        miPush = new MiPushConfig("", "", false);
        fcm = new FcmConfig(true);
        pushKit = new FeatureToggle(false,0);
    }


    @Override
    public String toString() {
        return "(tokenRetryInterval=" + tokenRetryInterval + ", meta=" + meta + ", miPush=" + miPush + ", fcm=" + fcm + ", pushKit=" + pushKit + ')';
    }
}
