// Stands in for MoEngage's local data source (its stored SDK state); the engagement SDK is not
// served here. Only the members the app calls.
package local;

import android.content.Context;

import app.sdkconfig.SdkConfig;

public final class LocalRepository {
    public final Context context;
    public final SdkConfig config;

    public LocalRepository(Context context, SdkConfig config) {
        this.context = context;
        this.config = config;
    }

    private android.content.SharedPreferences preferences() {
        return context.getSharedPreferences("pref_moe", Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return preferences().getString(key, defaultValue);
    }

    /** The device is disabled once the stored flag says so; it is enabled until then. */
    public DeviceState getDeviceState() {
        return new DeviceState(context.getSharedPreferences("pref_moe", Context.MODE_PRIVATE)
                .getBoolean("is_device_disabled", false));
    }

    /** Records when the app was last opened, in milliseconds. */
    public void storeAppOpen() {
        preferences().edit().putLong("last_app_open", System.currentTimeMillis()).apply();
    }

    public String getStoredGaid() {
        return getString("gaid", null);
    }

    public void storeGaid(String gaid) {
        putString("gaid", gaid);
    }

    /** Whether ad tracking is limited as last stored: 1 yes, 0 no, -1 not known. */
    public int getAdTrackingStatus() {
        return preferences().getInt("ad_tracking_status", -1);
    }

    public void storeAdTrackingStatus(int status) {
        preferences().edit().putInt("ad_tracking_status", status).apply();
    }

    /** The push token the device registered with; null until one is stored. */
    public PushTokens getPushTokens() {
        return new PushTokens(getString("registration_id", null));
    }

    /** Push is on until the user turns it off. */
    public PushSettings getPushSettings() {
        return new PushSettings(preferences().getBoolean("push_enabled", true));
    }

    /** Whether the user opted out of data tracking. */
    public DevicePreferences getDevicePreferences() {
        return new DevicePreferences(preferences().getBoolean("data_tracking_opt_out", false));
    }

    public static final class DevicePreferences {
        public final boolean isDataTrackingOptedOut;

        public DevicePreferences(boolean isDataTrackingOptedOut) {
            this.isDataTrackingOptedOut = isDataTrackingOptedOut;
        }
    }

    public static final class PushTokens {
        public final String fcmToken;

        public PushTokens(String fcmToken) {
            this.fcmToken = fcmToken;
        }
    }

    public static final class PushSettings {
        public final boolean pushEnabled;

        public PushSettings(boolean pushEnabled) {
            this.pushEnabled = pushEnabled;
        }
    }

    public static final class DeviceState {
        public final boolean isDisabled;

        public DeviceState(boolean isDisabled) {
            this.isDisabled = isDisabled;
        }
    }
}
