package app.auth.contract;

import android.content.Context;
import android.content.SharedPreferences;

import app.sdkconfig.SdkConfig;
import sdk.status.FeatureStatus;

/**
 * The engagement SDK's stored state (its local repository): whether the SDK is on, whether the
 * user opted out of data tracking, and when its config was last synced. Kept in the SDK's own
 * preferences file.
 */
public final class ConfigFetcher {
    public final Context context;
    public final SdkConfig config;

    public ConfigFetcher(Context context, SdkConfig config) {
        this.context = context;
        this.config = config;
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences("pref_moe", Context.MODE_PRIVATE);
    }

    /** The SDK is on until the stored flag turns it off. */
    public FeatureStatus getFeatureStatus() {
        return new FeatureStatus(preferences().getBoolean("is_sdk_enabled", true));
    }

    public boolean isDataTrackingOptedOut() {
        return preferences().getBoolean("data_tracking_opt_out", false);
    }

    /** When the config was last synced, in milliseconds; 0 when never. */
    public long getLastSyncTime() {
        return preferences().getLong("last_config_sync_time", 0L);
    }

    /** Marks the stored config as synced or as due for a sync. */
    public void setSynced(boolean synced) {
        preferences().edit().putBoolean("is_config_synced", synced).apply();
    }
}
