/*
 * Sends named analytics events through AnalyticsManager, adding business details from the saved
 * user config and any optional labels given. logEvent reads the JSON stored under KEY_USER_CONFIG
 * and parses it into UserConfig. It adds business_name and business_id when config, user info and
 * business are all present. It then adds each non-null label and hands the map to trackEvent.
 */
package analytics;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelvonor.quatedex.common.model.EntrySale;

import java.util.HashMap;

import app.analytics6.AnalyticsManager;
import app.business.model.Business;
import app.business.model.UserConfig;
import app.business.model.UserInfo;
import app.callback.JsonParser;
import app.util2.NullChecks;

public final class AnalyticsTracker {
    public static final AnalyticsTracker instance;

    static {
        // The single shared tracker is created when the class loads.
        AnalyticsTracker analyticsTracker = new AnalyticsTracker();
        instance = analyticsTracker;
    }

    // Logs the event without a source type.
    public static void logEventDefault(AnalyticsTracker tracker, Context context, String eventName, String source, String entryType, String invoiceType, String sourceType, int mask) {
        // The sourceType and mask arguments are ignored. Null is always passed as the source type,
        // so no source_type key is added.
        tracker.logEvent(context, eventName, source, entryType, invoiceType, null);
    }

    public final void logEvent(Context context, String eventName, String source, String entryType, String invoiceType, String sourceType) {
        NullChecks.checkParameterNotNull(context, "context");
        NullChecks.checkParameterNotNull(eventName, "eventName");
        AnalyticsManager analyticsManager = AnalyticsManager.INSTANCE;
        if (analyticsManager == null) {
            // Precondition: AnalyticsManager.INSTANCE must be set before any event is logged;
            // otherwise this call throws.
            NullChecks.throwUninitializedProperty("INSTANCE");
            throw null;
        }
        HashMap properties = new HashMap<>();
        NullChecks.checkParameterNotNull(context, "context");
        NullChecks.checkParameterNotNull(context, "context");
        // Mode 0 is Context.MODE_PRIVATE. If nothing is stored under the key, getString returns
        // the null default.
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyPREFERENCES", 0);
        UserConfig userConfig = (UserConfig) JsonParser.fromJson(sharedPreferences.getString("KEY_USER_CONFIG", null), UserConfig.class);
        // If any link in the chain is null, the business keys are skipped, but the event is still
        // sent.
        if (userConfig != null) {
            UserInfo userInfo = userConfig.getUserInfo();
            if (userInfo != null) {
                Business business = userInfo.getBusiness();
                if (business != null) {
                    properties.put("business_name", business.getName());
                    properties.put("business_id", business.getId());
                }
            }
        }
        if (source != null) {
            properties.put("source", source);
        }
        if (sourceType != null) {
            properties.put("source_type", sourceType);
        }
        if (entryType != null) {
            properties.put("entry_type", entryType);
        }
        if (invoiceType != null) {
            // An invoice type equal to the PAKKA sale entry type's string is labelled
            // "Wholesale/B2B". Any other non-null value is labelled "Retail/Walk in".
            properties.put("invoice_type", NullChecks.areEqual(invoiceType, EntrySale.SaleEntryType.PAKKA.toString()) ? "Wholesale/B2B" : "Retail/Walk in");
        }
        analyticsManager.trackEvent(eventName, properties, false, false);
    }
}
