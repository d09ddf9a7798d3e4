/*
 * Holds what the HTML in-app helpers in this package share: the host activity, the campaign with
 * its HTML, the view bounds and a log tag. The view field is not assigned by this constructor; the
 * back-press handler and the web-view creator read it later.
 */
package app.inapp3;

import android.app.Activity;
import android.view.View;

import display.ScreenSize;
import inapp.view.ViewBounds;
import model.InAppCampaign;

public final class HtmlViewEngine extends BaseViewEngine {

    public View view;

    public final Activity activity;

    public final InAppCampaign campaignConfig;

    public final ViewBounds viewCreationMeta;

    public final String tag;

    public final int deviceWidth;

    public final ScreenSize deviceDimensions;

    public HtmlViewEngine(Activity activity, InAppCampaign inAppCampaign, ViewBounds viewCreationMeta) {
        super(activity, inAppCampaign, viewCreationMeta);
        this.activity = activity;
        this.campaignConfig = inAppCampaign;
        this.viewCreationMeta = viewCreationMeta;
        this.tag = "InApp_5.2.1_HtmlViewEngine";
        this.deviceWidth = viewCreationMeta.dimensions.width;
        ScreenSize dimensions = (ScreenSize) viewCreationMeta.dimensions;
        this.deviceDimensions = dimensions;
    }
}
