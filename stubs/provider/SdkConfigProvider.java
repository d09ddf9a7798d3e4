// Stands in for the engagement SDK's (MoEngage) network side of its in-app module, which fetches
// campaign meta and content from the SDK's server. Neither is served here, so every fetch reports
// that nothing came back.
package provider;

import campaign.CampaignBase;
import inapprequest.InAppRequest;
import meta.CampaignMetaRequest;
import meta.CampaignMetaResponse;

public final class SdkConfigProvider {

    public CampaignMetaResponse fetchCampaignMeta(CampaignMetaRequest request) {
        return new CampaignMetaResponse(false, 0L, -1L, null);
    }

    /** The content of a campaign to show; null, as none can be fetched. */
    public CampaignBase fetchCampaignPayload(InAppRequest request) {
        return null;
    }
}
