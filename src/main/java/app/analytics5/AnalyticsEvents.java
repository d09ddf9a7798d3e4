/*
 * Sends analytics events for the items pages through the shared AnalyticsManager instance. Each
 * tracking method first builds a map with getBusinessInfo, which reads the stored user
 * configuration from shared preferences. It then adds its own keys and passes the map to
 * trackEvent. A missing config, user info or business leaves the map without the business keys,
 * and the event is still sent.
 */
package app.analytics5;

import android.content.Context;

import app.business.model.Business;
import app.business.model.UserConfig;
import app.business.model.UserInfo;
import app.callback.JsonParser;
import app.analytics6.AnalyticsManager;
import app.util2.NullChecks;

import java.util.HashMap;

public final class AnalyticsEvents {
    public static final void trackManageItemsClicked(Context context, String source, String entryType) {
        HashMap<String, Object> businessInfo = getBusinessInfo(context);
        businessInfo.put("source", source);
        businessInfo.put("entry_type", entryType);
        AnalyticsManager.INSTANCE.trackEvent("Clicked Manage Items", businessInfo, false, false);
    }

    public static final void trackItemAdded(Context context, String eventName, String entryType) {
        HashMap<String, Object> businessInfo = getBusinessInfo(context);
        businessInfo.put("entry_type", entryType);
        // Both trailing flags are true only when eventName equals "Added New Item". Any other name
        // sends them as false, as the other two tracking methods always do.
        AnalyticsManager.INSTANCE.trackEvent(eventName, businessInfo, NullChecks.areEqual((Object) eventName, (Object) "Added New Item"), NullChecks.areEqual((Object) eventName, (Object) "Added New Item"));
    }

    public static final void trackItemsPageViewed(Context context, String source) {
        HashMap<String, Object> businessInfo = getBusinessInfo(context);
        businessInfo.put("source", source);
        AnalyticsManager.INSTANCE.trackEvent("Viewed Items Page", businessInfo, false, false);
    }

    public static final HashMap<String, Object> getBusinessInfo(Context context) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // Mode 0 is private access. The JSON stored under KEY_USER_CONFIG is read with null as the
        // default when nothing was saved.
        UserConfig userConfig = (UserConfig) JsonParser.fromJson(context.getSharedPreferences("MyPREFERENCES", 0).getString("KEY_USER_CONFIG", (String) null), UserConfig.class);
        if (userConfig != null) {
            UserInfo userInfo = userConfig.getUserInfo();
            if (userInfo != null) {
                Business business = userInfo.getBusiness();
                if (business != null) {
                    hashMap.put("business_name", business.getName());
                    hashMap.put("business_id", business.getId());
                }
            }
        }
        return hashMap;
    }
}
