// Stands in for the engagement SDK's (MoEngage) answer with the meta of the in-app campaigns, their
// sync interval and the global delay between in-apps; the SDK and its server are not served here.
package meta;

import java.util.List;

import campaign.InAppCampaign;

public final class CampaignMetaResponse {
    public final boolean isSuccessful;
    public final long syncInterval;
    public final long globalDelay;
    public final List<InAppCampaign> campaigns;

    public CampaignMetaResponse(boolean isSuccessful, long syncInterval, long globalDelay, List<InAppCampaign> campaigns) {
        this.isSuccessful = isSuccessful;
        this.syncInterval = syncInterval;
        this.globalDelay = globalDelay;
        this.campaigns = campaigns;
    }
}
