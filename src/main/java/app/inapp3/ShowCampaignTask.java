/*
 * Attaches a built in-app view to the activity's window and, unless silent, records the show.
 * Adding the view and setting the controller's showing flag always happen, and an auto-dismiss
 * runnable is scheduled when the campaign has a positive interval. A non-silent show then does
 * four things. It saves the campaign for later restore, tracks a shown event, queues a campaign
 * state update, and posts the shown callback to listeners on the controller's handler.
 */
package app.inapp3;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.moe.pushlibrary.MoEHelper;
import com.moengage.inapp.internal.InAppController;

import java.util.Objects;

import androidx.appcompat.widget.InAppEventData;
import campaign.ImpressionEvent;
import app.tasks.BackgroundJob;
import listener.InAppCampaign;
import events.EventBus;
import logging.AppLogger;
import model.CampaignContext;
import campaign.CampaignBase;

public final class ShowCampaignTask implements Runnable {
    public final InAppController controller;
    public final Activity activity;
    public final View view;
    public final CampaignBase campaign;
    public final boolean silent;

    public ShowCampaignTask(InAppController controller, Activity activity, View view, CampaignBase campaign, boolean silent) {
        this.controller = controller;
        this.activity = activity;
        this.view = view;
        this.campaign = campaign;
        this.silent = silent;
    }

    @Override
    public final void run() {
        InAppController controller = this.controller;
        Activity activity = this.activity;
        View view = this.view;
        CampaignBase campaign = this.campaign;
        boolean silent = this.silent;
        // The view goes into the root of the decor view, cast to FrameLayout, so it sits over the
        // whole window rather than only the content area.
        FrameLayout rootView = (FrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content)
                .getRootView();
        rootView.addView(view);
        controller.isShowing = true;
        // The interval is in seconds and is converted to milliseconds below, e.g. 5 gives a 5000
        // ms delay; zero or negative means no auto-dismiss.
        if (campaign.getDismissInterval() > 0L) {
            AppLogger.verbose(new StringBuilder("InApp_5.2.1_InAppController autoDismissInAppIfRequired() : adding auto dismiss to campaign: ")
                    .append(campaign.getCampaignId()).toString());
            BackgroundJob dismissRunnable = new BackgroundJob(controller, rootView, view, campaign, activity);
            // Kept on the controller so ConfigChangeTask can cancel it with removeCallbacks.
            controller.autoDismissRunnable = dismissRunnable;
            controller.handler.postDelayed(dismissRunnable, campaign.getDismissInterval() * 1000L);
        }
        if (!silent) {
            Context applicationContext = activity.getApplicationContext();
            ConfigurationChangeHandler handler = ConfigurationChangeHandler.getInstance();
            try {
                // Embedded templates are not stored as last shown, so ConfigChangeTask never
                // restores them.
                if (Objects.equals(campaign.getTemplateType(), "EMBEDDED")) {
                    AppLogger.verbose(handler.tag + " saveLastInAppShownData() : " + campaign.getCampaignId()
                            + " is an embedded template, not a supported template type.");
                } else {
                    AppLogger.verbose(handler.tag + " saveLastInAppShownData() : saving last shown in-app data, in-app type:"
                            + campaign.getInAppType().name() + ", template type: " + campaign.getTemplateType());
                    handler.lastShownCampaign = campaign;
                    StringBuilder builder = new StringBuilder().append(handler.tag)
                            .append(" saveLastInAppShownData() : lastShowCampaign: ");
                    CampaignBase lastShown = handler.lastShownCampaign;
                    AppLogger.verbose(builder.append(lastShown != null ? lastShown.getCampaignId() : null).append(' ').toString());
                }
            } catch (Exception e) {
                AppLogger.error(handler.tag + " saveLastInAppShownData() : ", e);
                AppLogger.warn(handler.tag + " saveLastInAppShownData() : exception encountered, resetting data");
                // Clearing on failure keeps a half-recorded campaign from being restored later.
                handler.lastShownCampaign = null;
            }
            String campaignId = campaign.getCampaignId();
            String campaignName = campaign.getCampaignName();
            CampaignContext campaignContext = campaign.getCampaignContext();
            InAppEventData properties = new InAppEventData(12);
            InAppUtils.addAttributes(properties, campaignId, campaignName, campaignContext);
            properties.setNonInteractive();
            MoEHelper.getInstance(applicationContext).trackEvent("MOE_IN_APP_SHOWN", properties);
            // Queued on the event bus rather than run here; UpdateCampaignStateTask then applies
            // the SHOWN change to the stored campaign state.
            EventBus.getInstance().execute(CampaignStateTaskFactory.updateCampaignStateTask(applicationContext, ImpressionEvent.SHOWN, campaign.getCampaignId()));
            InAppCampaign payload = new InAppCampaign(campaign.getCampaignId(), campaign.getCampaignName(), null, null, null, campaign.getCampaignContext(), 28);
            // Type 1 makes InAppCallbackTask call onShown; the listeners run later, on the
            // handler's thread.
            controller.handler.post(new InAppCallbackTask(controller, payload, 1));
        }
    }
}
