// Stands in for the engagement SDK's (MoEngage) remote config defaults: the config the SDK works
// with until its server sends one, in the form app/moengage/events/MoEngageEventTracker.parseConfig
// falls back to. The SDK and its server are not served here.
package remoteconfig;

import java.util.Collections;
import java.util.Set;

public final class RemoteConfigDefaults {
    public static final String dataEncryptionKey = "";
    public static final Set<String> flushEvents = Collections.emptySet();
    public static final Set<String> gdprWhitelistEvents = Collections.emptySet();

    /** The config of parseConfig's defaults, with its times in milliseconds as toRemoteConfig gives them. */
    public static RemoteConfig defaultConfig() {
        Set<String> none = Collections.emptySet();
        return new RemoteConfig(true, true, true, false, false, false, true, false, 1800L, 60L, 30,
                2419200000L, 10800L * 1000L, none, flushEvents, 1800L * 1000L, gdprWhitelistEvents, none,
                10800L * 1000L, 1800L * 1000L, none, dataEncryptionKey, 0, none, false, false, none);
    }
}
