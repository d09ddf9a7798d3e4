// Stands in for the engagement SDK's (MoEngage) campaign of a push triggered in real time by an
// event: its kind, status and expiry, its delivery limits and its show state; the SDK is not served
// here.
package campaign;

import org.json.JSONObject;

public final class CampaignPayload {
    public final String campaignId;
    /** The event that triggers it. */
    public final String eventName;
    public final String campaignType;
    public final String status;
    /** Milliseconds since the epoch. */
    public final long expiryTime;
    public final DeliveryControl deliveryControl;
    public final CampaignState state;
    /** The push's content, once known. */
    public JSONObject payload;

    public CampaignPayload(String campaignId, String eventName, String campaignType, String status, long expiryTime,
            DeliveryControl deliveryControl, CampaignState state, JSONObject payload) {
        this.campaignId = campaignId;
        this.eventName = eventName;
        this.campaignType = campaignType;
        this.status = status;
        this.expiryTime = expiryTime;
        this.deliveryControl = deliveryControl;
        this.state = state;
        this.payload = payload;
    }
}
