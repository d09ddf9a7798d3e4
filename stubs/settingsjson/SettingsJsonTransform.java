// Stands in for the crash-reporting SDK's (Firebase Crashlytics) settings parsing that the app
// bundles under this name: R8 merged its clock and its transform of settings files before version 3
// into one class built with a class id (8 for the transform). The served SDK (firebase-crashlytics
// 18.4.3) keeps them package-private, so they can't be named here.
package settingsjson;

import display.ScreenSize;
import invoice.settings.ConfigParams;
import invoice.settings.GeofenceSyncSettings;
import invoice.settings.SettingsSnapshot;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingsJsonTransform {
    public final int classId;

    public SettingsJsonTransform(int classId) {
        this.classId = classId;
    }

    /** The clock that a settings file's expiry is counted from. */
    public long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * Reads the app's status and report URLs, the session limits (at most 8 custom exception
     * events unless the file says otherwise, 4 completed sessions) and the feature switches.
     */
    public SettingsSnapshot parse(SettingsJsonTransform timeSource, JSONObject json) throws JSONException {
        JSONObject app = json.getJSONObject("app");
        ConfigParams params = new ConfigParams(app.getString("status"), app.getString("url"),
                app.getString("reports_url"), app.getString("ndk_reports_url"), app.optBoolean("update_required", false));
        ScreenSize session = new ScreenSize(json.getJSONObject("session").optInt("max_custom_exception_events", 8), 4, 0);
        return snapshot(timeSource, json, params, session);
    }

    /**
     * The part every version shares: whether reports and ANRs are collected, the version, and the
     * expiry, which is the file's expires_at or else now plus cache_duration seconds (an hour by
     * default).
     */
    protected static SettingsSnapshot snapshot(SettingsJsonTransform timeSource, JSONObject json, ConfigParams params, ScreenSize session) throws JSONException {
        int version = json.optInt("settings_version", 0);
        int cacheDuration = json.optInt("cache_duration", 3600);
        JSONObject features = json.getJSONObject("features");
        GeofenceSyncSettings flags = new GeofenceSyncSettings(features.optBoolean("collect_reports", true), features.optBoolean("collect_anrs", false), 0);
        long expiresAtMillis = json.has("expires_at") ? json.optLong("expires_at") : timeSource.getCurrentTimeMillis() + cacheDuration * 1000L;
        return new SettingsSnapshot(expiresAtMillis, params, session, flags, version, cacheDuration);
    }
}
