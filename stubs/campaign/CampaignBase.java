// Stands in for the engagement SDK's (MoEngage) in-app campaign payload, the base of the HTML,
// native and self-handled payloads its server sends for display; the SDK is not served here.
package campaign;

import java.util.Set;

import model.CampaignContext;

public abstract class CampaignBase {
    public final String campaignId;
    public final String campaignName;
    public final String templateType;
    /** Seconds after which a shown in-app closes by itself; 0 keeps it open. */
    public final long dismissInterval;
    public final CampaignContext campaignContext;
    public final InAppType inAppType;
    public final Set<ScreenOrientation> supportedOrientations;

    protected CampaignBase(String campaignId, String campaignName, String templateType, long dismissInterval,
            CampaignContext campaignContext, InAppType inAppType, Set<ScreenOrientation> supportedOrientations) {
        this.campaignId = campaignId;
        this.campaignName = campaignName;
        this.templateType = templateType;
        this.dismissInterval = dismissInterval;
        this.campaignContext = campaignContext;
        this.inAppType = inAppType;
        this.supportedOrientations = supportedOrientations;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public String getCampaignName() {
        return campaignName;
    }

    public String getTemplateType() {
        return templateType;
    }

    public long getDismissInterval() {
        return dismissInterval;
    }

    public CampaignContext getCampaignContext() {
        return campaignContext;
    }

    public InAppType getInAppType() {
        return inAppType;
    }

    public Set<ScreenOrientation> getSupportedOrientations() {
        return supportedOrientations;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(campaignId=" + campaignId + ", templateType=" + templateType + ')';
    }
}
