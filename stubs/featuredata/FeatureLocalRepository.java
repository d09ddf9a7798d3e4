// Stands in for MoEngage's stored feature status (whether the SDK is on); the engagement SDK is
// not served here.
package featuredata;

import android.content.Context;

import app.sdkconfig.SdkConfig;
import sdk.status.FeatureStatus;

public final class FeatureLocalRepository {
    public final Context context;
    public final SdkConfig config;

    public FeatureLocalRepository(Context context, SdkConfig config) {
        this.context = context;
        this.config = config;
    }

    /** The SDK is on until the stored flag turns it off. */
    public FeatureStatus getFeatureStatus() {
        return new FeatureStatus(context.getSharedPreferences("pref_moe", Context.MODE_PRIVATE)
                .getBoolean("is_sdk_enabled", true));
    }
}
