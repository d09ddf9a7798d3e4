// Stands in for the engagement SDK's (MoEngage) trigger of an in-app campaign: the event that shows
// it and the filter its attributes must pass; the SDK is not served here.
package campaign;

import org.json.JSONObject;

public final class TriggerCondition {
    public final String eventName;
    public final JSONObject filter;

    public TriggerCondition(String eventName, JSONObject filter) {
        this.eventName = eventName;
        this.filter = filter;
    }
}
