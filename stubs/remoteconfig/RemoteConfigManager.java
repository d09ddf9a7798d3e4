// Stands in for the engagement SDK's (MoEngage) holder of the current remote config; the SDK and
// its server are not served here, so the config stays at its defaults unless a caller sets one.
package remoteconfig;

public final class RemoteConfigManager {
    public static final RemoteConfigManager INSTANCE = new RemoteConfigManager();
    public static final RemoteConfigManager instance = INSTANCE;
    public static RemoteConfig config = RemoteConfigDefaults.defaultConfig();

    public static RemoteConfig getConfig() {
        return config;
    }
}
