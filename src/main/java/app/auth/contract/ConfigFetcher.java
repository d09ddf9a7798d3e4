package app.auth.contract;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

import app.sdkconfig.SdkConfig;
import data.AnalyticsSession;
import local.LocalRepository;
import model.AttributeValue;
import model.CachedAttribute;
import sdk.status.FeatureStatus;
import sessions.TrafficSource;

/**
 * The engagement SDK's stored state (its local repository): whether the SDK is on, whether the
 * user opted out of data tracking, when its config was last synced, the app version and install
 * it last tracked, the attributes it last sent, the user session and the push token. Kept in the
 * SDK's own preferences file.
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

    public int getLastTrackedVersion() {
        return preferences().getInt("app_version", 0);
    }

    public void updateVersion(int versionCode) {
        preferences().edit().putInt("app_version", versionCode).apply();
    }

    public boolean isInstallTracked() {
        return preferences().getBoolean("install_tracked", false);
    }

    public void setInstallTracked(boolean tracked) {
        preferences().edit().putBoolean("install_tracked", tracked).apply();
    }

    /** The device attribute as last sent; null when never. */
    public AttributeValue getAttribute(String name) {
        String value = preferences().getString("device_attribute_" + name, null);
        return value == null ? null : new AttributeValue(name, value);
    }

    public void saveDeviceAttribute(AttributeValue attribute) {
        preferences().edit().putString("device_attribute_" + attribute.name, attribute.value).apply();
    }

    /** The user attribute as last sent; null when never. */
    public CachedAttribute getCachedAttribute(String name) {
        String json = preferences().getString("user_attribute_" + name, null);
        if (json == null) {
            return null;
        }
        try {
            JSONObject attribute = new JSONObject(json);
            return new CachedAttribute(name, attribute.getString("value"), attribute.getLong("timestamp"),
                    attribute.getString("hash"));
        } catch (JSONException e) {
            return null;
        }
    }

    public void insertAttribute(CachedAttribute attribute) {
        try {
            preferences().edit().putString("user_attribute_" + attribute.name, new JSONObject().put("value", attribute.value)
                    .put("timestamp", attribute.timestamp).put("hash", attribute.hash).toString()).apply();
        } catch (JSONException e) {
            // Strings and numbers always fit in JSON.
        }
    }

    /** Keeps the user's unique id where BundleLogger.getUniqueId reads it, and as a sent attribute. */
    public void saveUniqueAttribute(CachedAttribute attribute) {
        preferences().edit().putString("unique_id", attribute.value).apply();
        insertAttribute(attribute);
    }

    /** The user session as last saved; null when there is none. */
    public AnalyticsSession loadSession() {
        String json = preferences().getString("user_session", null);
        if (json == null) {
            return null;
        }
        try {
            JSONObject session = new JSONObject(json);
            TrafficSource source = new TrafficSource();
            JSONObject values = session.getJSONObject("source");
            for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
                String key = keys.next();
                source.values.put(key, values.getString(key));
            }
            return new AnalyticsSession(session.getString("session_id"), session.getString("start_time"), source,
                    session.getLong("timestamp"));
        } catch (JSONException e) {
            return null;
        }
    }

    public void saveSession(AnalyticsSession session) {
        try {
            JSONObject source = new JSONObject(session.source == null ? new java.util.HashMap<>() : session.source.values);
            preferences().edit().putString("user_session", new JSONObject().put("session_id", session.sessionId)
                    .put("start_time", session.startTime).put("source", source).put("timestamp", session.timestamp)
                    .toString()).apply();
        } catch (JSONException e) {
            // Strings and numbers always fit in JSON.
        }
    }

    public void clearSession() {
        preferences().edit().remove("user_session").apply();
    }

    /** When a real-time trigger was last checked, in milliseconds; 0 when never. */
    public long getTriggerTime() {
        return preferences().getLong("trigger_time", 0L);
    }

    public void storeTriggerTime(long time) {
        preferences().edit().putLong("trigger_time", time).apply();
    }

    public boolean isOptedIn() {
        return preferences().getBoolean("opted_in", false);
    }

    public void storeOptedIn(boolean optedIn) {
        preferences().edit().putBoolean("opted_in", optedIn).apply();
    }

    /** The push token the device registered with. */
    public LocalRepository.PushTokens getPushTokens() {
        return new LocalRepository.PushTokens(preferences().getString("registration_id", null));
    }
}
