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

    /** The push token the device registered with; null until one is stored. */
    public PushTokens getPushTokens() {
        return new PushTokens(getString("registration_id", null));
    }

    /** Push is on until the user turns it off. */
    public PushSettings getPushSettings() {
        return new PushSettings(preferences().getBoolean("push_enabled", true));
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
