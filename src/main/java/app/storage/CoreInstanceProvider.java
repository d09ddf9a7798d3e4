/*
 * Lazily creates one shared ConfigManager, wired to a config cache, a fetcher and the given SDK
 * config.
 */
package app.storage;

import android.content.Context;

import app.inapp.ConfigCache;
import app.inapp.InAppEvaluator;

import app.util2.NullChecks;

import app.auth.contract.ConfigFetcher;

import inapp.notification.ConfigManager;

import app.sdkconfig.SdkConfig;

import v2.SdkRetryPolicy;

public final class CoreInstanceProvider {
    public static SdkRetryPolicy primaryHolder;
    public static volatile ConfigManager coreInstance;
    public static SdkRetryPolicy secondaryHolder;

    public static final ConfigManager getCoreInstance(Context context, SdkConfig sdkConfig) {
        NullChecks.checkParameterNotNull(context, "context");
        NullChecks.checkParameterNotNull(sdkConfig, "config");
        // Only the first call's context and config build the manager. Later calls must still pass
        // non-null arguments, but they get the existing instance whatever those arguments are.
        if (coreInstance == null) {
            synchronized (CoreInstanceProvider.class) {
                if (coreInstance == null) {
                    ConfigManager configManager = new ConfigManager(new ConfigCache(new InAppEvaluator(0)), new ConfigFetcher(context, sdkConfig), sdkConfig);
                    coreInstance = configManager;
                }
            }
        }
        return coreInstance;
    }
}
