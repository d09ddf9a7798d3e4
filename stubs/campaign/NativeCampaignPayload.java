// Stands in for the engagement SDK's (MoEngage) native in-app payload: a campaign laid out from the
// server's widgets in a container; the SDK is not served here.
package campaign;

import java.util.Set;

import model.CampaignContext;

public class NativeCampaignPayload extends CampaignBase {
    /** Whether the back key closes the in-app. */
    public final boolean handlesBackPress;
    public final Container container;

    public NativeCampaignPayload(String campaignId, String campaignName, String templateType, long dismissInterval,
            CampaignContext campaignContext, InAppType inAppType, Set<ScreenOrientation> supportedOrientations,
            boolean handlesBackPress, Container container) {
        super(campaignId, campaignName, templateType, dismissInterval, campaignContext, inAppType, supportedOrientations);
        this.handlesBackPress = handlesBackPress;
        this.container = container;
    }

    public static final class Container {
        public final Object viewState;

        public Container(Object viewState) {
            this.viewState = viewState;
        }
    }
}
