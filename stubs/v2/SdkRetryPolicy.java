// Stands in for classes of the engagement SDK (MoEngage) that R8 merged under this name, so the
// app's copies build it with a class id or with the arguments of the one they mean: the in-app
// stats logger (id 12), the in-app campaign cache (id 14), the helper that shows an in-app for a
// tracked event, the meta of the event that triggered one, and the SDK meta of a device request.
// The SDK and its server are not served here, so the stats are kept in memory.
package v2;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.sdkconfig.SdkConfig;
import campaign.TriggerCondition;
import engagement.rules.FilterEvaluator;
import model.CampaignContext;

public final class SdkRetryPolicy {
    public final int id;
    /** Cache: the names of the events that trigger a campaign, and the campaigns that can show. */
    public final Object triggerEvents = new HashSet<String>();
    public final Object activeCampaigns = new ArrayList<Object>();
    public final Object showableCampaigns = new ArrayList<Object>();
    /** Stats logger: per campaign, the reasons it was not shown, with the time of each. */
    public final Map<String, List<String>> campaignStats = new LinkedHashMap<>();
    /** Show helper and trigger meta. */
    public final Object tag;
    public final Object context;
    public final Object event;
    public final Object name;
    public final Object attributes;
    public final Object time;
    /** SDK meta: the batch id and request time of a request, and the device's preferences. */
    public String batchId;
    public String requestTime;
    public JSONObject devicePreferences;

    public SdkRetryPolicy(int id) {
        this.id = id;
        this.tag = null;
        this.context = null;
        this.event = null;
        this.name = null;
        this.attributes = null;
        this.time = null;
    }

    public SdkRetryPolicy(Context context, Object event) {
        this.id = 0;
        this.tag = "InApp_5.2.1_ShowInAppTask";
        this.context = context;
        this.event = event;
        this.name = null;
        this.attributes = null;
        this.time = null;
    }

    public SdkRetryPolicy(String name, JSONObject attributes, String time) {
        this.id = 0;
        this.tag = null;
        this.context = null;
        this.event = null;
        this.name = name;
        this.attributes = attributes;
        this.time = time;
    }

    /** Whether the event's attributes pass the trigger's filter; a trigger with no filter passes. */
    public boolean evaluateTrigger(TriggerCondition trigger, JSONObject attributes) {
        return trigger.filter == null || new FilterEvaluator(trigger.filter, attributes, 1).evaluate();
    }

    public void trackEvaluatedCampaigns(List<?> campaigns, String source) {
    }

    public synchronized void updateStatForCampaign(CampaignContext campaignContext, String timestamp, String reason) {
        String key = campaignContext.toString();
        List<String> reasons = campaignStats.get(key);
        if (reasons == null) {
            reasons = new ArrayList<>();
            campaignStats.put(key, reasons);
        }
        reasons.add(timestamp + ' ' + reason);
    }

    /** Sends the stats to the SDK's server; with none to send them to, they stay. */
    public void sendStats(Context context, SdkConfig config) {
    }
}
