// Stands in for the engagement SDK's (MoEngage) campaign meta: what its server sends about a
// campaign before its content (where, when and how often it may show). The SDK is not served here;
// fromJson and toJson keep a meta in the app's campaign store as JSON.
package campaign;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;

import model.CampaignContext;

/**
 * fromJson requires campaign_id, expiry_time and delivery_control with its frequency_capping, and
 * throws JSONException without them. Other keys fall back to null, 0 or false. An unknown
 * inapp_type, content_type or orientation name makes the enum's valueOf throw
 * IllegalArgumentException. json writes the same keys and leaves out the parts that are null, and
 * toJson wraps its JSONException in IllegalStateException.
 */
public final class CampaignMeta {
    public final String campaignId;
    public final String campaignName;
    public final long expiryTime;
    public final long lastUpdatedTime;
    public final DisplayControl displayControl;
    public final String templateType;
    public final DeliveryControl deliveryControl;
    public final TriggerCondition trigger;
    public final CampaignContext campaignContext;
    public final InAppType inAppType;
    public final Set<ScreenOrientation> supportedOrientations;
    public ContentType contentType;

    public CampaignMeta(String campaignId, String campaignName, long expiryTime, long lastUpdatedTime,
            DisplayControl displayControl, String templateType, DeliveryControl deliveryControl, TriggerCondition trigger,
            CampaignContext campaignContext, InAppType inAppType, Set<ScreenOrientation> supportedOrientations) {
        this.campaignId = campaignId;
        this.campaignName = campaignName;
        this.expiryTime = expiryTime;
        this.lastUpdatedTime = lastUpdatedTime;
        this.displayControl = displayControl;
        this.templateType = templateType;
        this.deliveryControl = deliveryControl;
        this.trigger = trigger;
        this.campaignContext = campaignContext;
        this.inAppType = inAppType;
        this.supportedOrientations = supportedOrientations;
    }

    public static CampaignMeta fromJson(JSONObject json) throws JSONException {
        JSONObject display = json.optJSONObject("display_control");
        JSONObject delivery = json.getJSONObject("delivery_control");
        JSONObject frequency = delivery.getJSONObject("frequency_capping");
        JSONObject trigger = json.optJSONObject("trigger");
        JSONObject context = json.optJSONObject("campaign_context");
        Set<ScreenOrientation> orientations = new HashSet<>();
        JSONArray orientationNames = json.optJSONArray("orientations");
        for (int i = 0; orientationNames != null && i < orientationNames.length(); i++) {
            orientations.add(ScreenOrientation.valueOf(orientationNames.getString(i)));
        }
        CampaignMeta meta = new CampaignMeta(json.getString("campaign_id"), json.optString("campaign_name", null),
                json.getLong("expiry_time"), json.optLong("last_updated_time", 0L),
                display == null ? null : new DisplayControl(display.optString("screen_name", null),
                        stringSet(display.optJSONArray("contexts")), display.optLong("delay", 0L)),
                json.optString("template_type", null),
                new DeliveryControl(delivery.optLong("priority", 0L), delivery.optBoolean("persistent", false),
                        new DeliveryControl.FrequencyCapping(frequency.optBoolean("ignore_global_delay", false),
                                frequency.optLong("max_count", 0L), frequency.optLong("minimum_delay", 0L))),
                trigger == null ? null : new TriggerCondition(trigger.getString("event_name"), trigger.optJSONObject("filter")),
                context == null ? null : new CampaignContext(context),
                json.has("inapp_type") ? InAppType.valueOf(json.getString("inapp_type")) : null, orientations);
        if (json.has("content_type")) {
            meta.contentType = ContentType.valueOf(json.getString("content_type"));
        }
        return meta;
    }

    /** The in-app store's marshalling calls it without handling org.json's checked exception. */
    public static JSONObject toJson(CampaignMeta meta) {
        try {
            return json(meta);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject json(CampaignMeta meta) throws JSONException {
        JSONObject json = new JSONObject().put("campaign_id", meta.campaignId).put("campaign_name", meta.campaignName)
                .put("expiry_time", meta.expiryTime).put("last_updated_time", meta.lastUpdatedTime)
                .put("template_type", meta.templateType);
        if (meta.displayControl != null) {
            json.put("display_control", new JSONObject().put("screen_name", meta.displayControl.rules.screenName)
                    .put("contexts", meta.displayControl.rules.contexts == null ? null : new JSONArray(meta.displayControl.rules.contexts))
                    .put("delay", meta.displayControl.delay));
        }
        DeliveryControl.FrequencyCapping frequency = meta.deliveryControl.frequencyCapping;
        json.put("delivery_control", new JSONObject().put("priority", meta.deliveryControl.priority)
                .put("persistent", meta.deliveryControl.persistent)
                .put("frequency_capping", new JSONObject().put("ignore_global_delay", frequency.ignoreGlobalDelay)
                        .put("max_count", frequency.maxCount).put("minimum_delay", frequency.minimumDelay)));
        if (meta.trigger != null) {
            json.put("trigger", new JSONObject().put("event_name", meta.trigger.eventName).put("filter", meta.trigger.filter));
        }
        if (meta.campaignContext != null) {
            json.put("campaign_context", meta.campaignContext.attributes);
        }
        if (meta.inAppType != null) {
            json.put("inapp_type", meta.inAppType.name());
        }
        if (meta.contentType != null) {
            json.put("content_type", meta.contentType.name());
        }
        JSONArray orientations = new JSONArray();
        for (ScreenOrientation orientation : meta.supportedOrientations) {
            orientations.put(orientation.name());
        }
        return json.put("orientations", orientations);
    }

    private static Set<String> stringSet(JSONArray array) throws JSONException {
        if (array == null) {
            return null;
        }
        Set<String> set = new HashSet<>();
        for (int i = 0; i < array.length(); i++) {
            set.add(array.getString(i));
        }
        return set;
    }

    @Override
    public String toString() {
        return "CampaignMeta(campaignId=" + campaignId + ", templateType=" + templateType + ", expiryTime=" + expiryTime + ')';
    }

    /** Where a campaign may show, and how long after it is due. */
    public static final class DisplayControl {
        public final Rules rules;
        public final long delay;

        public DisplayControl(String screenName, Set<String> contexts, long delay) {
            this.rules = new Rules(screenName, contexts);
            this.delay = delay;
        }
    }

    public static final class Rules {
        /** The only screen the campaign shows on; null for any. */
        public final String screenName;
        /** The app contexts of which one must be current; null or empty for any. */
        public final Set<String> contexts;

        public Rules(String screenName, Set<String> contexts) {
            this.screenName = screenName;
            this.contexts = contexts;
        }
    }
}
