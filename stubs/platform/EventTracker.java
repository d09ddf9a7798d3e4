// Stands in for the advertising SDK's app-events logger (Facebook App Events), whose served
// version no longer has the user-properties update the app calls. The properties the app sets are
// kept here, merged, in place of being sent to the ad network.
package platform;

import android.os.Bundle;

public final class EventTracker {
    public static final Bundle userProperties = new Bundle();

    public static void setUserProperties(Bundle properties, Object callback) {
        userProperties.putAll(properties);
    }
}
