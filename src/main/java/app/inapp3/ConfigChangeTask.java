/*
 * Re-displays the campaign last recorded in the shared ConfigurationChangeHandler on the given
 * activity. It first cancels any pending auto-dismiss. If the current orientation is not
 * supported, it drops the campaign. Otherwise it rebuilds the view against the current screen
 * bounds and re-adds it with the silent flag set. Whenever the campaign is not re-added, the
 * controller's showing flag and the stored campaign are cleared so a later campaign can be shown.
 */
package app.inapp3;

import android.app.Activity;
import android.view.View;

import com.moengage.inapp.internal.InAppController;

import java.util.Objects;

import inapp.view.ViewBounds;
import logging.AppLogger;
import campaign.CampaignBase;

public final class ConfigChangeTask implements Runnable {
    public final Activity activity;

    public ConfigChangeTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Double-checked lazy creation of the shared handler; the store inside the lock also runs
        // when another thread already created it, writing back the same object.
        ConfigurationChangeHandler handler = ConfigurationChangeHandler.instance;
        if (handler == null) {
            synchronized (ConfigurationChangeHandler.class) {
                handler = ConfigurationChangeHandler.instance;
                if (handler == null) {
                    handler = new ConfigurationChangeHandler(null);
                }
                ConfigurationChangeHandler.instance = handler;
            }
        }
        Activity activity = this.activity;
        AppLogger.verbose(handler.tag + " showInAppOnConfigurationChange() : will try showing in-app campaign: " + handler.lastShownCampaign);
        try {
            CampaignBase campaign = handler.lastShownCampaign;
            // With no recorded campaign there is nothing to restore, so the run ends without
            // touching the controller.
            if (campaign != null) {
                InAppController controller = InAppController.getInstance();
                CampaignBase lastShown = handler.lastShownCampaign;
                String campaignId = lastShown != null ? lastShown.getCampaignId() : null;
                AppLogger.verbose("InApp_5.2.1_InAppController removeAutoDismissRunnable() : campaignId: " + campaignId);
                // Cancelled before the orientation check so the old dismiss timer cannot fire on
                // any branch below.
                controller.handler.removeCallbacks(controller.autoDismissRunnable);
                if (!InAppUtils.isSupportedOrientation(handler.orientation, campaign.getSupportedOrientations())) {
                    AppLogger.warn(handler.tag + " showInAppOnConfigurationChange() : " + campaign.getCampaignId()
                            + " is not supported in current orientation.");
                    InAppController.getInstance().isShowing = false;
                    handler.lastShownCampaign = null;
                    // Only this branch marks the campaign as discarded; the failure path below
                    // clears it without that mark.
                    handler.discarded = true;
                } else {
                    View view = InAppController.getInstance().buildInAppView(campaign,
                            new ViewBounds(InAppUtils.getScreenSize(activity), InAppUtils.getStatusBarHeight(activity)));
                    if (view != null) {
                        String name = activity.getClass().getName();
                        InAppController currentController = InAppController.getInstance();
                        // The view is attached only if this activity is still the controller's
                        // current one; a null view or a stale activity falls through to the reset
                        // below.
                        if (Objects.equals(name, currentController.getCurrentActivityName())) {
                            InAppController.getInstance().addInAppToViewHierarchy(activity, view, handler.lastShownCampaign, true);
                            return;
                        }
                    }
                    InAppController.getInstance().isShowing = false;
                    handler.lastShownCampaign = null;
                }
            }
        } catch (Exception e) {
            AppLogger.error(handler.tag + " showInAppOnConfigurationChange() : ", e);
        }
    }
}
