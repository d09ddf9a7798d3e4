package app.inapp3;

import android.content.Context;

import com.moe.pushlibrary.MoEHelper;
import com.moengage.inapp.internal.InAppController;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.json.JSONObject;

import af.TriggerCondition;
import campaign.InAppType;
import app.util.CoreUtils;
import ce.CampaignEntity;
import de.CampaignRequest;
import fe.InAppSdk;
import ge.SdkContext;
import app.sdkconfig.SdkConfig;
import he.SdkConfigProvider;
import k7.SdkInfo;
import nd.BundleLogger;
import app.inapp2.CampaignEvaluator;
import v2.SdkRetryPolicy;
import logging.AppLogger;
import yc.DeviceAttributes;
import yc.TrackedEvent;
import zd.CampaignAttributes;
import zd.CampaignBase;
import zd.InAppGlobalState;
import zd.SelfHandledCampaign;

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
        SdkRetryPolicy showHelper = new SdkRetryPolicy(context, event);
        try {
            AppLogger.verbose((String) showHelper.tag + " show() : " + (TrackedEvent) showHelper.event);
            Context helperContext = (Context) showHelper.context;
            SdkConfig sdkConfig = SdkConfig.getInstance();
            // Lazily create the shared repository.
            InAppSdk sdk = InAppSdkHolder.instance;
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
            InAppController controller = InAppController.getInstance();
            if (InAppChecks.isInAppEnabled((Context) showHelper.context)) {
                DisplayUtils.updateScreenInfo((Context) showHelper.context);
                CampaignEvaluator evaluator = new CampaignEvaluator(6);
                if (!((Set<?>) sdk.cache.triggerEvents).contains(((TrackedEvent) showHelper.event).name)) {
                    AppLogger.verbose((String) showHelper.tag + " show() : Given event is not a trigger event, event name: "
                            + ((TrackedEvent) showHelper.event).name);
                } else {
                    String eventName = ((TrackedEvent) showHelper.event).name;
                    List<CampaignEntity> campaigns = sdk.localSource.getCampaignsForEvent(eventName);
                    if (campaigns.isEmpty()) {
                        AppLogger.verbose((String) showHelper.tag + " show() : No campaign for given event, This is strange.");
                    } else {
                        ArrayList<CampaignEntity> filteredCampaigns = new ArrayList<>();
                        for (CampaignEntity campaign : campaigns) {
                            JSONObject eventAttributes = ((TrackedEvent) showHelper.event).attributes;
                            JSONObject attributes = CoreUtils.transformEventAttributes(eventAttributes);
                            TriggerCondition trigger = campaign.campaignMeta.trigger;
                            if (trigger != null && showHelper.evaluateTrigger(trigger, attributes)) {
                                filteredCampaigns.add(campaign);
                            }
                        }
                        if (filteredCampaigns.isEmpty()) {
                            AppLogger.verbose((String) showHelper.tag + " show() : No campaign satisfies the filter condition.");
                        } else {
                            InAppGlobalState globalState = sdk.getGlobalState();
                            MoEHelper.getInstance((Context) showHelper.context);
                            CampaignEntity suitableCampaign = evaluator.getEligibleCampaign(filteredCampaigns, globalState, null,
                                    InAppChecks.getScreenOrientation((Context) showHelper.context));
                            if (suitableCampaign == null) {
                                AppLogger.verbose((String) showHelper.tag + " show() : Did not find any suitable in-app");
                            } else {
                                AppLogger.verbose((String) showHelper.tag + " show() : Suitable Campaign: " + suitableCampaign);
                                SdkInfo sdkInfo = sdk.getSdkInfo();
                                String campaignId = suitableCampaign.campaignMeta.campaignId;
                                String activityName = controller.getCurrentActivityName();
                                MoEHelper.getInstance((Context) showHelper.context);
                                TrackedEvent trackedEvent = (TrackedEvent) showHelper.event;
                                String name = trackedEvent.name;
                                JSONObject eventAttributes = trackedEvent.attributes;
                                JSONObject attributes = CoreUtils.transformEventAttributes(eventAttributes);
                                String time = BundleLogger.getCurrentTimeString();
                                SdkRetryPolicy triggerMeta = new SdkRetryPolicy(name, attributes, time);
                                CampaignAttributes campaignContext = suitableCampaign.campaignMeta.campaignContext;
                                DeviceAttributes deviceAttributes = CoreUtils.getDeviceAttributes((Context) showHelper.context);
                                InAppType inAppType = suitableCampaign.campaignMeta.inAppType;
                                CampaignBase payload = sdk.fetchCampaignPayload(
                                        new CampaignRequest(sdkInfo, campaignId, activityName, null, triggerMeta, campaignContext, deviceAttributes, inAppType),
                                        suitableCampaign.campaignMeta.deliveryControl.frequencyCapping);
                                if (payload != null) {
                                    AppLogger.verbose((String) showHelper.tag
                                            + " show() : Found campaign eligible for display, will try and show campaignId: "
                                            + payload.getCampaignId());
                                    if (Objects.equals(payload.getTemplateType(), "SELF_HANDLED")) {
                                        InAppController.getInstance().onSelfHandledAvailable((SelfHandledCampaign) payload);
                                    } else {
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
