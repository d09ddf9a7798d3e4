package app.config;

import c2.n_2;
import t5.d_2;

public final class PushConfig {
    public long tokenRetryInterval = 20L;

    public NotificationConfig meta;
    public n_2 miPush;
    public d_2 fcm;
    public FeatureToggle pushKit;

    public PushConfig() {
        meta = new NotificationConfig();
        miPush = new n_2("", "", false);
        fcm = new d_2(true);
        // Type 0 makes toString print this as isTokenRegistrationEnabled, here false.
        pushKit = new FeatureToggle(false,0);
    }


    @Override
    public String toString() {
        return "(tokenRetryInterval=" + tokenRetryInterval + ", meta=" + meta + ", miPush=" + miPush + ", fcm=" + fcm + ", pushKit=" + pushKit + ')';
    }
}
