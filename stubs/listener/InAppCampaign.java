// Stands in for the engagement SDK's (MoEngage) campaign data that an in-app listener receives: the
// campaign and, for a click, its custom or navigation action. The SDK is not served here. The app's
// copies build it with a Kotlin mask as the last argument, which only says which of the others were
// left at their defaults.
package listener;

import model.CampaignContext;

public final class InAppCampaign {
    public final String campaignId;
    public final String campaignName;
    public final Object customAction;
    public final Object selfHandled;
    public final Object navigationAction;
    public final CampaignContext campaignContext;

    public InAppCampaign(String campaignId, String campaignName, Object customAction, Object selfHandled,
            Object navigationAction, CampaignContext campaignContext) {
        this.campaignId = campaignId;
        this.campaignName = campaignName;
        this.customAction = customAction;
        this.selfHandled = selfHandled;
        this.navigationAction = navigationAction;
        this.campaignContext = campaignContext;
    }

    public InAppCampaign(String campaignId, String campaignName, Object customAction, Object selfHandled,
            Object navigationAction, CampaignContext campaignContext, int defaultsMask) {
        this(campaignId, campaignName, customAction, selfHandled, navigationAction, campaignContext);
    }

    @Override
    public String toString() {
        return "InAppCampaign(campaignId=" + campaignId + ", campaignName=" + campaignName + ')';
    }
}
