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

    /** The device is disabled once the stored flag says so; it is enabled until then. */
    public DeviceState getDeviceState() {
        return new DeviceState(context.getSharedPreferences("pref_moe", Context.MODE_PRIVATE)
                .getBoolean("is_device_disabled", false));
    }

    public static final class DeviceState {
        public final boolean isDisabled;

        public DeviceState(boolean isDisabled) {
            this.isDisabled = isDisabled;
        }
    }
}
