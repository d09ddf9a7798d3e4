// Stands in for the engagement SDK's (MoEngage) self-handled in-app payload, whose content the app
// shows itself; the SDK is not served here.
package model;

import java.util.Set;

import campaign.CampaignBase;
import campaign.InAppType;
import campaign.ScreenOrientation;

public final class SelfHandledCampaign extends CampaignBase {
    public final String payload;

    public SelfHandledCampaign(String campaignId, String campaignName, long dismissInterval,
            CampaignContext campaignContext, InAppType inAppType, Set<ScreenOrientation> supportedOrientations, String payload) {
        super(campaignId, campaignName, "SELF_HANDLED", dismissInterval, campaignContext, inAppType, supportedOrientations);
        this.payload = payload;
    }
}
