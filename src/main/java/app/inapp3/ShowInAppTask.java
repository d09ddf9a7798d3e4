/*
 * Evaluates one tracked event against cached trigger campaigns and, when a campaign qualifies,
 * fetches its payload and hands it to the controller for display. The path narrows step by step:
 * in-app must be enabled, the event name must be a cached trigger event, and stored campaigns for
 * that event are filtered by their trigger conditions. One eligible campaign is then picked using
 * the global delay state and the current orientation. Its payload is requested with the event as
 * trigger metadata; self-handled payloads go to the self-handled path and all others to showInApp.
 * Each dead end only logs and ends the run, and any exception is caught and logged.
 */
package app.inapp3;

import android.content.Context;

import com.moe.pushlibrary.MoEHelper;
import com.moengage.inapp.internal.InAppController;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.json.JSONObject;

import campaign.TriggerCondition;
import campaign.InAppType;
import app.util.AppUtils;
import campaign.InAppCampaign;
import inapprequest.InAppRequest;
import sdk.InAppSdk;
import sdkcontext.SdkContext;
import app.sdkconfig.SdkConfig;
import provider.SdkConfigProvider;
import network.BaseRequest;
import utils.BundleLogger;
import app.inapp2.InAppMarshallingHelper;
import v2.SdkRetryPolicy;
import logging.AppLogger;
import model.DeviceType;
import model.TrackedEvent;
import model.CampaignContext;
import campaign.CampaignBase;
import model.InAppDelayState;
import model.SelfHandledCampaign;

public final class ShowInAppTask implements Runnable {
    public final Context context;
    public final TrackedEvent event;

    public ShowInAppTask(Context context, TrackedEvent event) {
        this.context = context;
        this.event = event;
    }

    @Override
    public final void run() {
        Context context = this.context;
        TrackedEvent event = this.event;
        // The helper built from context and event supplies the tag, the event and the trigger
        // evaluation used below.
        SdkRetryPolicy showHelper = new SdkRetryPolicy(context, event);
        try {
            AppLogger.verbose((String) showHelper.tag + " show() : " + (TrackedEvent) showHelper.event);
            Context helperContext = (Context) showHelper.context;
            SdkConfig sdkConfig = SdkConfig.getInstance();
            // Lazily create the shared repository.
            InAppSdk sdk = InAppSdkHolder.instance;
            // Double-checked lazy creation of the repository shared with the other tasks in this
            // package; whichever task runs first creates it with its own context.
            if (sdk == null) {
                synchronized (InAppSdkHolder.class) {
                    sdk = InAppSdkHolder.instance;
                    if (sdk == null) {
                        SdkContext sdkContext = new SdkContext(helperContext, sdkConfig);
                        SdkConfigProvider configProvider = new SdkConfigProvider();
                        SdkRetryPolicy retryPolicy = new SdkRetryPolicy(14);
                        sdk = new InAppSdk(sdkContext, configProvider, retryPolicy);
                    }
                    InAppSdkHolder.instance = sdk;
                }
            }
            // The controller is fetched before the enabled check; it is used later for the current
            // activity name and for display.
            InAppController controller = InAppController.getInstance();
            if (InAppUtils.isInAppEnabled((Context) showHelper.context)) {
                // Refreshed only when in-app is enabled, before any campaign is evaluated.
                InAppUtils.updateScreenInfo((Context) showHelper.context);
                InAppMarshallingHelper evaluator = new InAppMarshallingHelper(6);
                // An event whose name is not in the cached trigger set ends the run here without
                // reading the campaign list.
                if (!((Set<?>) sdk.cache.triggerEvents).contains(((TrackedEvent) showHelper.event).name)) {
                    AppLogger.verbose((String) showHelper.tag + " show() : Given event is not a trigger event, event name: "
                            + ((TrackedEvent) showHelper.event).name);
                } else {
                    String eventName = ((TrackedEvent) showHelper.event).name;
                    List<InAppCampaign> campaigns = sdk.localRepository.getCampaignsForEvent(eventName);
                    if (campaigns.isEmpty()) {
                        AppLogger.verbose((String) showHelper.tag + " show() : No campaign for given event, This is strange.");
                    } else {
                        ArrayList<InAppCampaign> filteredCampaigns = new ArrayList<>();
                        for (InAppCampaign campaign : campaigns) {
                            JSONObject eventAttributes = ((TrackedEvent) showHelper.event).attributes;
                            JSONObject attributes = AppUtils.transformEventAttributes(eventAttributes);
                            // Campaigns without a trigger are dropped; for example, three stored
                            // campaigns where one has no trigger and one fails evaluateTrigger
                            // leave one candidate.
                            TriggerCondition trigger = campaign.campaignMeta.trigger;
                            if (trigger != null && showHelper.evaluateTrigger(trigger, attributes)) {
                                filteredCampaigns.add(campaign);
                            }
                        }
                        if (filteredCampaigns.isEmpty()) {
                            AppLogger.verbose((String) showHelper.tag + " show() : No campaign satisfies the filter condition.");
                        } else {
                            InAppDelayState globalState = sdk.getDelayState();
                            MoEHelper.getInstance((Context) showHelper.context);
                            // The third argument is passed as null; selection uses the filtered
                            // list, the global delay state and the current screen orientation.
                            InAppCampaign suitableCampaign = evaluator.pickEligibleCampaign(filteredCampaigns, globalState, null,
                                    InAppUtils.getScreenOrientation((Context) showHelper.context));
                            if (suitableCampaign == null) {
                                AppLogger.verbose((String) showHelper.tag + " show() : Did not find any suitable in-app");
                            } else {
                                AppLogger.verbose((String) showHelper.tag + " show() : Suitable Campaign: " + suitableCampaign);
                                BaseRequest sdkInfo = sdk.getBaseRequest();
                                String campaignId = suitableCampaign.campaignMeta.campaignId;
                                String activityName = controller.getCurrentActivityName();
                                MoEHelper.getInstance((Context) showHelper.context);
                                TrackedEvent trackedEvent = (TrackedEvent) showHelper.event;
                                String name = trackedEvent.name;
                                JSONObject eventAttributes = trackedEvent.attributes;
                                // The trigger metadata sent with the request holds the event name,
                                // its transformed attributes and the current time from
                                // currentIsoTime.
                                JSONObject attributes = AppUtils.transformEventAttributes(eventAttributes);
                                String time = BundleLogger.currentIsoTime();
                                SdkRetryPolicy triggerMeta = new SdkRetryPolicy(name, attributes, time);
                                CampaignContext campaignContext = suitableCampaign.campaignMeta.campaignContext;
                                DeviceType deviceAttributes = AppUtils.getDeviceType((Context) showHelper.context);
                                InAppType inAppType = suitableCampaign.campaignMeta.inAppType;
                                CampaignBase payload = sdk.fetchCampaignPayload(
                                        new InAppRequest(sdkInfo, campaignId, activityName, null, triggerMeta, campaignContext, deviceAttributes, inAppType),
                                        suitableCampaign.campaignMeta.deliveryControl.frequencyCapping);
                                // A null payload ends the run without any log entry for that case.
                                if (payload != null) {
                                    AppLogger.verbose((String) showHelper.tag
                                            + " show() : Found campaign eligible for display, will try and show campaignId: "
                                            + payload.getCampaignId());
                                    // Self-handled payloads are cast to SelfHandledCampaign and
                                    // never reach showInApp; if the payload is not that subtype,
                                    // the cast throws and the catch logs it.
                                    if (Objects.equals(payload.getTemplateType(), "SELF_HANDLED")) {
                                        InAppController.getInstance().onSelfHandledAvailable((SelfHandledCampaign) payload);
                                    } else {
                                        // showInApp gets both the picked campaign and its fetched
                                        // payload.
                                        controller.showInApp((Context) showHelper.context, suitableCampaign, payload);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            AppLogger.error((String) showHelper.tag + " show() : ", e);
        }
    }
}
