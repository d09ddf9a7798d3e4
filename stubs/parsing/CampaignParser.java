// Stands in for the engagement SDK's (MoEngage) parser of the campaigns its server sends: in-app
// payloads and the campaigns of real-time push triggers. The SDK and its server are not served
// here; it reads the keys that campaign.CampaignMeta's JSON uses.
package parsing;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import campaign.CampaignPayload;
import campaign.CampaignState;
import campaign.DeliveryControl;
import campaign.InAppType;
import campaign.ScreenOrientation;
import model.CampaignContext;
import model.InAppCampaign;
import model.SelfHandledCampaign;
import sync.SyncConfig;

/**
 * Builds campaign objects from server JSON: parseCampaigns fills delivery control only when
 * delivery_control is present, parseInApp and parseSelfHandled share the context and orientation
 * helpers, and parseTemplate just delegates to parseSelfHandled. A missing key read with getString
 * or getLong throws JSONException, and an orientation name matching no ScreenOrientation constant
 * makes valueOf throw.
 */
public final class CampaignParser {
    public final String tag;

    public CampaignParser() {
        this(0);
    }

    public CampaignParser(int kind) {
        this.tag = kind == 1 ? "RTT_1.2.00_ResponseParser" : "InApp_5.2.1_ResponseParser";
    }

    public SyncConfig parseSyncConfig(JSONObject json) {
        return new SyncConfig(json.optLong("sync_interval", 0L));
    }

    public List<CampaignPayload> parseCampaigns(JSONArray array) throws JSONException {
        List<CampaignPayload> campaigns = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.getJSONObject(i);
            JSONObject delivery = json.optJSONObject("delivery_control");
            DeliveryControl deliveryControl = new DeliveryControl(0L, false, null);
            if (delivery != null) {
                deliveryControl.minimumDelay = delivery.optLong("minimum_delay", 0L);
                deliveryControl.maxShowCount = delivery.optLong("max_show_count", -9090909L);
            }
            CampaignState state = new CampaignState(0L, 0L, false);
            state.lastUpdatedTime = json.optLong("last_updated_time", 0L);
            if (delivery != null) {
                deliveryControl.delay = delivery.optLong("delay", 0L);
                deliveryControl.respectDnd = delivery.optBoolean("respect_dnd", false);
            }
            campaigns.add(new CampaignPayload(json.getString("campaign_id"), json.optString("event_name", null),
                    json.optString("campaign_type", "general"),
                    json.optString("status", "active"), json.getLong("expiry_time"), deliveryControl, state,
                    json.optJSONObject("payload")));
        }
        return campaigns;
    }

    public InAppCampaign parseInApp(JSONObject json) throws JSONException {
        return new InAppCampaign(json.getString("campaign_id"), json.optString("campaign_name", null),
                json.optString("template_type", null), json.optLong("dismiss_interval", 0L), context(json),
                orientations(json), json.getString("html"));
    }

    public SelfHandledCampaign parseSelfHandled(JSONObject json) throws JSONException {
        return new SelfHandledCampaign(json.getString("campaign_id"), json.optString("campaign_name", null),
                json.optLong("dismiss_interval", 0L), context(json), InAppType.NATIVE, orientations(json),
                json.getString("payload"));
    }

    public SelfHandledCampaign parseTemplate(JSONObject json) throws JSONException {
        return parseSelfHandled(json);
    }

    private static CampaignContext context(JSONObject json) {
        JSONObject context = json.optJSONObject("campaign_context");
        return context == null ? null : new CampaignContext(context);
    }

    private static Set<ScreenOrientation> orientations(JSONObject json) throws JSONException {
        Set<ScreenOrientation> set = new HashSet<>();
        JSONArray names = json.optJSONArray("orientations");
        for (int i = 0; names != null && i < names.length(); i++) {
            set.add(ScreenOrientation.valueOf(names.getString(i)));
        }
        return set;
    }
}
