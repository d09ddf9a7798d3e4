// Stands in for the engagement SDK's (MoEngage) request that asks whether the user is in a
// campaign's segment; the SDK and its server are not served here.
package apimodel;

import org.json.JSONObject;

import network.BaseRequest;

public final class UserInSegmentRequest extends BaseRequest {
    public final CampaignSyncRequest.Params params;
    public final String campaignId;
    public final JSONObject payload;
    public final String deviceTz;

    public UserInSegmentRequest(BaseRequest request, CampaignSyncRequest.Params params, String campaignId, JSONObject payload, String deviceTz) {
        super(request);
        this.params = params;
        this.campaignId = campaignId;
        this.payload = payload;
        this.deviceTz = deviceTz;
    }
}
