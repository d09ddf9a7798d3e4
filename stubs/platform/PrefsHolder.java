// Stands in for the engagement SDK's (MoEngage) holder of its shared preferences, which the app's
// logout reads; the SDK is not served here and keeps no preferences.
package platform;

import android.content.SharedPreferences;

public final class PrefsHolder {
    public static SharedPreferences preferences;
}
