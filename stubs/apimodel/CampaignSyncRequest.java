// Stands in for the engagement SDK's (MoEngage) request that syncs the campaigns of its real-time
// push triggers; the SDK and its server are not served here.
package apimodel;

import java.util.List;

import network.BaseRequest;

public final class CampaignSyncRequest extends BaseRequest {
    public final Params params;
    public final List<String> campaignIds;
    /** Seconds since the epoch. */
    public final long lastSyncTime;
    public final String deviceTz;

    public CampaignSyncRequest(BaseRequest request, Params params, List<String> campaignIds, long lastSyncTime, String deviceTz) {
        super(request);
        this.params = params;
        this.campaignIds = campaignIds;
        this.lastSyncTime = lastSyncTime;
        this.deviceTz = deviceTz;
    }

    /** The default query parameters, as the app's copy of the SDK's request builder holds them. */
    public static final class Params {
        public final Object apiManager;

        public Params(Object apiManager) {
            this.apiManager = apiManager;
        }
    }
}
