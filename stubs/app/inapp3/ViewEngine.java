// Stands in for the engagement SDK's (MoEngage) builder of native in-app views, of which the app's
// copies read the campaign and the screen; the SDK is not served here, and no native campaign
// reaches it.
package app.inapp3;

import android.app.Activity;

import campaign.NativeCampaignPayload;
import inapp.view.ViewBounds;

public final class ViewEngine extends BaseViewEngine {
    public final NativeCampaignPayload campaign;

    public ViewEngine(Activity context, NativeCampaignPayload campaign, ViewBounds bounds) {
        super(context, campaign, bounds);
        this.campaign = campaign;
    }
}
