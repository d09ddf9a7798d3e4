// Stands in for the engagement SDK's (MoEngage) HTML in-app payload: a campaign shown as a web page;
// the SDK is not served here.
package model;

import java.util.Set;

import campaign.CampaignBase;
import campaign.InAppType;
import campaign.ScreenOrientation;

public final class InAppCampaign extends CampaignBase {
    public final String htmlContent;

    public InAppCampaign(String campaignId, String campaignName, String templateType, long dismissInterval,
            CampaignContext campaignContext, Set<ScreenOrientation> supportedOrientations, String htmlContent) {
        super(campaignId, campaignName, templateType, dismissInterval, campaignContext, InAppType.HTML, supportedOrientations);
        this.htmlContent = htmlContent;
    }
}
