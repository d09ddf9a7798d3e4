// Stands in for the engagement SDK's (MoEngage) campaign context: the attributes its server sends
// with a campaign, to be added to the events tracked for it. The SDK is not served here.
package model;

import org.json.JSONObject;

public final class CampaignContext {
    public final JSONObject attributes;

    public CampaignContext(JSONObject attributes) {
        this.attributes = attributes;
    }

    @Override
    public String toString() {
        return attributes.toString();
    }
}
