// Stands in for the crash-reporting SDK's (Firebase Crashlytics) transform of version-3 settings
// files, which the app bundles under this name, built with a class id (8); R8 merged it with a
// generic class, whose type parameter nothing here uses. The served SDK (firebase-crashlytics
// 18.4.3) keeps it package-private, so it can't be named here.
package settingsv3;

import display.ScreenSize;
import invoice.settings.ConfigParams;
import invoice.settings.SettingsSnapshot;
import settingsjson.SettingsJsonTransform;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingsV3JsonTransform<T> extends SettingsJsonTransform {

    public SettingsV3JsonTransform(int classId) {
        super(classId);
    }

    /**
     * A version-3 file names the app by its bundle and organisation ids and its upload variants;
     * it holds no report URLs (left null) and no session limits (the defaults, 8 and 4).
     */
    @Override
    public SettingsSnapshot parse(SettingsJsonTransform timeSource, JSONObject json) throws JSONException {
        JSONObject fabric = json.getJSONObject("fabric");
        JSONObject app = json.getJSONObject("app");
        ConfigParams params = new ConfigParams(app.getString("status"), null, null, null,
                fabric.getString("bundle_id"), fabric.getString("org_id"), app.optBoolean("update_required", false),
                app.optInt("report_upload_variant", 0), app.optInt("native_report_upload_variant", 0));
        return snapshot(timeSource, json, params, new ScreenSize(8, 4, 0));
    }
}
