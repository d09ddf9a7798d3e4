/*
 * Builds the parameter map for one analytics event and hands it to AnalyticsManager.INSTANCE. The
 * map is filled from a user config, which is read as JSON from the "MyPREFERENCES" shared
 * preferences and parsed into UserConfig. Business name and id are added only when the config, its
 * user info and its business are all non-null, and an optional source is added when given.
 * trackEvent$default fills in omitted arguments using a bit mask before calling trackEvent.
 */
package app.business.ui;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

import app.analytics6.AnalyticsManager;
import app.business.model.Business;
import app.business.model.UserConfig;
import app.business.model.UserInfo;
import app.callback.JsonParser;
import app.util2.NullChecks;

/** Utility for tracking analytics events. */
public final class AnalyticsLogger {
    /**
     * Shared singleton; the class keeps no fields of its own, so one instance serves every caller.
     */
    public static final AnalyticsLogger instance = new AnalyticsLogger();

    /**
     * Track an analytics event with business details.
     *
     * @param context   The context
     * @param eventName The event name
     * @param source    Additional event detail (optional)
     */
    public void trackEvent(
            Context context,
            String eventName,
            String source,
            boolean sendFb,
            boolean sendMoe) {
        NullChecks.checkParameterNotNull(context, "context");
        NullChecks.checkParameterNotNull(eventName, "eventName");

        // AnalyticsManager.INSTANCE must be set before any event is tracked, or this throws.
        AnalyticsManager analyticsManager = AnalyticsManager.INSTANCE;
        if (analyticsManager == null) {
            NullChecks.throwUninitializedProperty("INSTANCE");
            throw null;
        }

        HashMap<String, String> params = new HashMap<>();
        NullChecks.checkParameterNotNull(context, "context");
        SharedPreferences pref = context.getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE);
        // A missing key gives a null string, and the null checks below cover an absent config,
        // user info or business. In those cases the event is still sent, just without business
        // fields.
        String userConfigString = pref.getString("KEY_USER_CONFIG", null);
        UserConfig userConfig = (UserConfig) JsonParser.fromJson(userConfigString, UserConfig.class);

        if (userConfig != null) {
            UserInfo userInfo = userConfig.getUserInfo();
            if (userInfo != null) {
                Business business = userInfo.getBusiness();
                if (business != null) {
                    params.put("business_name", business.getName());
                    // The numeric id is stored as text, e.g. an id of 42 becomes "42".
                    params.put("business_id", String.valueOf(business.getId()));
                }
            }
        }

        // A null source adds no "source" key at all rather than a key with a null value.
        if (source != null) {
            params.put("source", source);
        }

        analyticsManager.trackEvent(eventName, params, sendFb, sendMoe);
    }

    public static void trackEvent$default(AnalyticsLogger logger, Context context, String eventName, String source, boolean sendFb, boolean sendMoe, int mask) {
        // Bit 4 replaces source with null, bit 8 sets sendFb to false and bit 16 sets sendMoe to
        // false. For example, mask 24 keeps the given source but sends false for both flags.
        logger.trackEvent(context, eventName, (mask & 4) != 0 ? null : source, (mask & 8) != 0 ? false : sendFb, (mask & 16) != 0 ? false : sendMoe);
    }
}
