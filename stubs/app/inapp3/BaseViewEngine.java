// Stands in for the engagement SDK's (MoEngage) base of its in-app view builders: the screen, the
// campaign and the bounds a view is built for; the SDK is not served here.
package app.inapp3;

import android.app.Activity;

import campaign.CampaignBase;
import inapp.view.ViewBounds;

public abstract class BaseViewEngine {
    public final Activity context;
    public final CampaignBase payload;
    public final ViewBounds bounds;

    protected BaseViewEngine(Activity context, CampaignBase payload, ViewBounds bounds) {
        this.context = context;
        this.payload = payload;
        this.bounds = bounds;
    }
}
