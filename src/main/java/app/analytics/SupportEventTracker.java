/*
 * Collects support and report analytics events. Each tracking method starts from a fresh map of
 * business attributes read from the stored user configuration. It then adds its own event keys and
 * hands the map to the shared AnalyticsManager instance, with both trailing flags false. One
 * instance is created in the static initializer and exposed as INSTANCE.
 */
package app.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import app.analytics6.AnalyticsManager;
import app.business.model.Business;
import app.business.model.UserConfig;
import app.business.model.UserInfo;
import app.callback.JsonParser;

/** 
 * Tracks support and report related analytics events.
 */
public final class SupportEventTracker {
   public static final SupportEventTracker INSTANCE;

   /**
    * Returns a new map on each call, so callers may add keys freely. The map stays empty when
    * parsing the preference yields no config, or when user info or business is missing.
    */
   public final HashMap<String, Object> buildUserAttributes(Context context) {
      HashMap<String, Object> attributes = new HashMap<>();
      UserConfig userConfig = (UserConfig)JsonParser.fromJson(context.getSharedPreferences("MyPREFERENCES", 0).getString("KEY_USER_CONFIG", (String)null), UserConfig.class);
      if (userConfig != null) {
         UserInfo userInfo = userConfig.getUserInfo();
         if (userInfo != null) {
            Business business = userInfo.getBusiness();
            if (business != null) {
               attributes.put("business_name", business.getName());
               attributes.put("business_id", business.getId());
            }
         }
      }

      return attributes;
   }

   public final void trackEvent(Context context, String eventName, String source) {
      AnalyticsManager analyticsManager;
      Map params;
      analyticsManager = AnalyticsManager.INSTANCE;

      params = buildUserAttributes(context);
      // A null source is left out rather than stored. For example, a known business plus source
      // "menu" gives three entries.
      if (source != null) {
         params.put("source", source);
      }

      analyticsManager.trackEvent(eventName, params, false, false);
   }

   public final void trackReportsViewed(Context context, String source, String entryType, String reportType, String isDownloaded) {
      AnalyticsManager analyticsManager = AnalyticsManager.INSTANCE;

      Map attributes = buildUserAttributes(context);
      if (source != null) {
         attributes.put("source", source);
      }

      // Unlike source, these three keys are always put, so null arguments become null values in
      // the map.
      attributes.put("entry_type", entryType);
      attributes.put("report_type", reportType);
      attributes.put("is_downloaded", isDownloaded);
      analyticsManager.trackEvent("Viewed Reports", attributes, false, false);
   }

   public final void trackSupportNumberContact(Context context, String type) {
      AnalyticsManager analyticsManager = AnalyticsManager.INSTANCE;

      HashMap parameters = this.buildUserAttributes(context);
      parameters.put("type", type);
      analyticsManager.trackEvent("Contacted Support Number", parameters, false, false);
   }

   static {
      SupportEventTracker tracker = new SupportEventTracker();
      INSTANCE = tracker;
   }
}
