// Stands in for engagement SDK (MoEngage) classes that R8 merged under this minified name: the
// PushAmp local repository, built from a Context and the SdkConfig, and the attributes of a tracked
// event (kind 12), built with the kind. The SDK and its server are not served here, so the
// push-amplification feature reports itself disabled and keeps its last sync time in memory.
package androidx.appcompat.widget;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import app.sdkconfig.SdkConfig;
import network.BaseRequest;
import pushamp.local.LocalRepository;
import remoteconfig.RemoteConfig;
import sdk.status.FeatureStatus;

public class z_2 implements LocalRepository {
    public final Context context;
    public final SdkConfig config;
    private long lastSyncTime;
    /** The event attributes, for kind 12. */
    public final JSONObject attributes = new JSONObject();
    public boolean isInteractive = true;

    public z_2(Context context, SdkConfig config) {
        this.context = context;
        this.config = config;
    }

    public z_2(int kind) {
        this(null, null);
    }

    /** Adds an event attribute; a null name or value is left out. */
    public z_2 n(String name, Object value) {
        if (name != null && value != null) {
            try {
                attributes.put(name, value instanceof java.util.Date ? ((java.util.Date) value).getTime() : value);
            } catch (JSONException e) {
                // A value JSON can't hold is left out.
            }
        }
        return this;
    }

    /** Marks the event as non-interactive, so it doesn't extend the user's session. */
    public z_2 E() {
        isInteractive = false;
        return this;
    }

    @Override
    public FeatureStatus getFeatureStatus() {
        return new FeatureStatus(false);
    }

    @Override
    public void clearData() {
        lastSyncTime = 0L;
    }

    @Override
    public BaseRequest getBaseRequest() {
        return new BaseRequest(config.appId);
    }

    @Override
    public boolean isDataTrackingOptedOut() {
        return false;
    }

    @Override
    public long getLastSyncTime() {
        return lastSyncTime;
    }

    @Override
    public void setLastSyncTime(long time) {
        lastSyncTime = time;
    }

    @Override
    public RemoteConfig getRemoteConfig() {
        // No remote config is ever fetched without the SDK's server.
        return null;
    }

    @Override
    public long getSyncInterval() {
        return 0L;
    }
}
