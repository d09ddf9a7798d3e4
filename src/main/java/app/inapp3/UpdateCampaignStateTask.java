/*
 * Applies one impression event to a stored campaign's state: it looks the campaign up by id,
 * builds a new state, writes it back and refreshes the repository cache. Event ordinal 0 counts a
 * show and ordinal 1 marks a click. An unknown campaign id leaves the store untouched.
 */
package app.inapp3;

import android.content.Context;

import kotlin.NoWhenBranchMatchedException;

import campaign.ImpressionEvent;
import campaign.InAppCampaign;
import campaign.CampaignState;
import sdk.InAppSdk;
import sdkcontext.SdkContext;
import app.sdkconfig.SdkConfig;
import provider.SdkConfigProvider;
import utils.BundleLogger;
import v2.SdkRetryPolicy;
import logging.AppLogger;

public final class UpdateCampaignStateTask implements Runnable {
    public final Context context;
    public final String campaignId;
    public final ImpressionEvent updateType;

    public UpdateCampaignStateTask(Context context, ImpressionEvent updateType, String campaignId) {
        this.context = context;
        this.updateType = updateType;
        this.campaignId = campaignId;
    }

    @Override
    public final void run() {
        Context context = this.context;
        ImpressionEvent updateType = this.updateType;
        String campaignId = this.campaignId;
        try {
            AppLogger.verbose("InApp_5.2.1_UpdateCampaignState update() : Will log updated in-app state: " + updateType
                    + " for campaign id: " + campaignId);
            long currentTime = BundleLogger.currentTimeSeconds();
            SdkConfig sdkConfig = SdkConfig.getInstance();
            // Lazily create the shared repository.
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
            InAppCampaign campaign = sdk.getCampaign(campaignId);
            if (campaign != null) {
                CampaignState state = campaign.campaignState;
                int ordinal = updateType.ordinal();
                CampaignState updatedState;
                // Any ordinal beyond 1 throws, and the catch below logs it, so no state is
                // written.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // A click keeps the show count and the last show time and only sets the
                    // clicked flag.
                    updatedState = new CampaignState(state.showCount, state.lastShowTime, true);
                } else {
                    // A show stamps the global last-shown time and increments the count, e.g.
                    // count 3 at time 5000 becomes count 4 with last show time 5000, keeping the
                    // clicked flag.
                    sdk.localRepository.saveLastShownTime(currentTime);
                    updatedState = new CampaignState(state.showCount + 1L, currentTime, state.isClicked);
                }
                String campaignId2 = campaign.campaignMeta.campaignId;
                // The write uses the id from the stored campaign metadata, not the id passed in.
                int updatedCount = sdk.updateCampaignState(updatedState, campaignId2);
                sdk.updateCache();
                AppLogger.verbose("InApp_5.2.1_UpdateCampaignState update() : Updated in-app state for campaign id: " + campaignId
                        + " updated campaign: " + updatedCount);
            }
        } catch (Exception e) {
            AppLogger.error(new StringBuilder().append("InApp_5.2.1_UpdateCampaignState").append(" update() : ").toString(), e);
        }
    }
}
