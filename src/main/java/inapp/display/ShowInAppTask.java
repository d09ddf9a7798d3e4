/*
 * Makes one attempt to display an in-app campaign, with the path chosen by mode. show() checks
 * that in-app is enabled, lazily builds the shared InAppSdk in InAppSdkHolder, picks one eligible
 * campaign from the SDK cache for the current screen orientation, fetches its payload with the
 * campaign's display delay, and hands it to InAppController. Mode 0 works on the cache's active
 * campaigns and passes the campaign and its payload to controller.b. Every other mode works on
 * showable campaigns and passes a SelfHandledCampaign to controller.i. Any Exception on either
 * path is logged under the tag and swallowed.
 */
package inapp.display;

import android.content.Context;

import campaign.ContentType;

import app.util.AppUtils;

import app.sdkconfig.SdkConfig;

import app.inapp2.InAppMarshallingHelper;

import app.util2.NullChecks;

import com.moe.pushlibrary.MoEHelper;
import com.moengage.inapp.internal.InAppController;

import campaign.InAppCampaign;

import inapprequest.InAppRequest;

import sdk.InAppSdk;

import sdkcontext.SdkContext;

import provider.SdkConfigProvider;

import java.util.List;

import network.BaseRequest;

import v2.SdkRetryPolicy;

import logging.AppLogger;

import app.inapp3.InAppSdkHolder;
import app.inapp3.InAppUtils;

import model.DeviceType;
import campaign.CampaignBase;
import campaign.CampaignMeta;
import model.InAppDelayState;
import model.SelfHandledCampaign;

public final class ShowInAppTask {
    public final Context context;
    public final String tag;
    /**
     * Selects the branch in show(): 0 takes the first case and any other value takes the default
     * case. The constructor sets it once and also picks the log tag from it.
     */
    public final int mode;
    public void show() {
        switch (mode) {
            case 0: {

                try {
                    InAppController controller = InAppController.getInstance();
                    AppLogger.verbose(tag + " show() : started execution");
                    // In this branch the enabled check runs before the SDK is built, so a disabled
                    // state returns without creating InAppSdkHolder.instance.
                    if (!InAppUtils.isInAppEnabled(context)) {
                        return;
                    }
                    SdkConfig sdkConfig = SdkConfig.getConfig();
                    NullChecks.checkNotNullMessage(sdkConfig, "SdkConfig.getConfig()");
                    // Lazily create the shared in-app SDK instance.
                    InAppSdk sdk = InAppSdkHolder.instance;
                    if (sdk == null) {
                        // Double-checked creation: the unlocked read skips the lock once the
                        // instance exists. The re-read under the class lock stops two threads that
                        // both saw null from each building an InAppSdk.
                        synchronized (InAppSdkHolder.class) {
                            sdk = InAppSdkHolder.instance;
                            if (sdk == null) {
                                sdk = new InAppSdk(new SdkContext(context, sdkConfig), new SdkConfigProvider(), new SdkRetryPolicy(14));
                            }
                            // This store runs even when another thread had already set the
                            // instance; the value written is then that same object.
                            InAppSdkHolder.instance = sdk;
                        }
                    }
                    InAppUtils.logCurrentInAppState(context);
                    // Raw cast from the cache field; this branch reads activeCampaigns, while the
                    // default branch reads showableCampaigns.
                    List campaigns = (List) sdk.cache.activeCampaigns;
                    // An empty list ends the run here, before the marshalling helper or the delay
                    // state are touched.
                    if (campaigns.isEmpty()) {
                        AppLogger.verbose(tag + " show() : No active campaigns to show");
                        return;
                    }
                    InAppMarshallingHelper h = new InAppMarshallingHelper(6);
                    InAppDelayState delayState = sdk.getDelayState();
                    NullChecks.checkNotNullMessage(MoEHelper.getInstance(context), "MoEHelper.getInstance(context)");
                    // Picks at most one campaign, using the SDK delay state and the orientation
                    // from InAppUtils, with null as the third argument. A null result means
                    // nothing qualifies, and the run ends without a log line.
                    InAppCampaign eligible = h.pickEligibleCampaign(campaigns, delayState, null, InAppUtils.getScreenOrientation(context));
                    if (eligible == null) {
                        return;
                    }
                    AppLogger.verbose(tag + " show() : Eligible campaign found: " + eligible);
                    BaseRequest dependencies = sdk.getBaseRequest();
                    String campaignId = eligible.campaignMeta.campaignId;
                    NullChecks.checkNotNullMessage(controller, "controller");
                    String sessionId = controller.e();
                    NullChecks.checkNotNullMessage(MoEHelper.getInstance(context), "MoEHelper.getInstance(context)");
                    CampaignMeta meta = eligible.campaignMeta;
                    DeviceType deviceInfo = AppUtils.getDeviceType(context);
                    ContentType contentType = eligible.campaignMeta.contentType;
                    // Builds the request from the base request, campaign id, controller.e()
                    // result, campaign meta, device type and content type, and passes the
                    // campaign's display-control delay alongside it.
                    CampaignBase payload = sdk.fetchCampaignPayload(new InAppRequest(dependencies, campaignId, sessionId, null, meta, deviceInfo, contentType), eligible.campaignMeta.displayControl.delay);
                    // A null payload stops the run after a log line, and nothing is handed to the
                    // controller.
                    if (payload == null) {
                        AppLogger.verbose(tag + " show() : Campaign Payload is empty. Cannot show campaign.");
                        return;
                    }
                    // Mode 0 hands over both the chosen campaign and its fetched payload.
                    controller.b(context, eligible, payload);
                    AppLogger.verbose(tag + " show() : execution complete");
                } catch (Exception e) {
                    AppLogger.error(tag + " show() : Exception ", e);
                }
                break;

            }
            // Taken for every mode but 0, including 1 and 2. Unlike case 0, this branch builds the
            // SDK before checking that in-app is enabled, so the holder can be populated even when
            // the run then returns.
            default: {
                try {
                    AppLogger.verbose(tag + " show() : started execution");
                    InAppController controller = InAppController.getInstance();
                    SdkConfig sdkConfig = SdkConfig.getConfig();
                    NullChecks.checkNotNullMessage(sdkConfig, "SdkConfig.getConfig()");
                    // Lazily create the shared in-app SDK instance.
                    InAppSdk sdk = InAppSdkHolder.instance;
                    if (sdk == null) {
                        synchronized (InAppSdkHolder.class) {
                            sdk = InAppSdkHolder.instance;
                            if (sdk == null) {
                                sdk = new InAppSdk(new SdkContext(context, sdkConfig), new SdkConfigProvider(), new SdkRetryPolicy(14));
                            }
                            InAppSdkHolder.instance = sdk;
                        }
                    }
                    if (!InAppUtils.isInAppEnabled(context))
                        return;

                    // Uses showableCampaigns rather than activeCampaigns, though the empty-list
                    // log text is the same as in case 0.
                    List campaigns = (List) sdk.cache.showableCampaigns;
                    if (campaigns.isEmpty()) {
                        AppLogger.verbose(tag + " show() : No active campaigns to show");
                        return;
                    }
                    InAppMarshallingHelper h = new InAppMarshallingHelper(6);
                    InAppDelayState delayState = sdk.getDelayState();
                    NullChecks.checkNotNullMessage(MoEHelper.getInstance(context), "MoEHelper.getInstance(context)");
                    InAppCampaign eligible = h.pickEligibleCampaign(campaigns, delayState, null, InAppUtils.getScreenOrientation(context));
                    if (eligible == null) {
                        return;
                    }
                    AppLogger.verbose(tag + " show() : Eligible campaign found: " + eligible);
                    BaseRequest dependencies = sdk.getBaseRequest();
                    String campaignId = eligible.campaignMeta.campaignId;
                    NullChecks.checkNotNullMessage(controller, "controller");
                    String sessionId = controller.e();
                    NullChecks.checkNotNullMessage(MoEHelper.getInstance(context), "MoEHelper.getInstance(context)");
                    CampaignMeta meta = eligible.campaignMeta;
                    DeviceType deviceInfo = AppUtils.getDeviceType(context);
                    ContentType contentType = eligible.campaignMeta.contentType;
                    CampaignBase payload = sdk.fetchCampaignPayload(new InAppRequest(dependencies, campaignId, sessionId, null, meta, deviceInfo, contentType), eligible.campaignMeta.displayControl.delay);
                    if (payload == null) {
                        AppLogger.verbose(tag + " show() : Campaign Payload is empty. Cannot show campaign.");
                        return;
                    }
                    // The cast requires fetchCampaignPayload to return a SelfHandledCampaign here. Any
                    // other type throws ClassCastException, which the catch below only logs.
                    controller.i((SelfHandledCampaign) payload);
                    AppLogger.verbose(tag + " show() : execution completion");
                } catch (Exception e) {
                    AppLogger.error(tag + " show() : ", e);
                }
                break;
            }
        }
    }

    /**
     * Stores mode and picks the log tag: 1 and 2 get their own tags, and any other value gets the
     * default show tag. Each case passes context to NullChecks.checkParameterNotNull before
     * storing it.
     */
    public ShowInAppTask(Context context, int i) {
        this.mode = i;
        switch(i) {
            case 1:
                NullChecks.checkParameterNotNull(context, "context");
                this.context = context;
                this.tag = "InApp_5.2.1_ShowSelfHandledInApp";
                return;
            case 2:
                NullChecks.checkParameterNotNull(context, "context");
                this.context = context;
                this.tag = "InApp_5.2.1_UploadStats";
                return;
            default:
                NullChecks.checkParameterNotNull(context, "context");
                this.context = context;
                this.tag = "InApp_5.2.1_ShowInApp";
        }
    }
}
