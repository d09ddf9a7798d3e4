// Stands in for the engagement SDK's (MoEngage) repository of its real-time push triggers: it syncs
// the trigger campaigns through the app's copy of the SDK's campaign API, picks the campaign an
// event triggers, and asks the API whether the user may see it. The SDK is not served here; its
// server isn't either, so the API's calls fail and nothing syncs.
package triggers;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Set;
import java.util.TimeZone;

import apimodel.CampaignSyncRequest;
import apimodel.CampaignSyncResponse;
import apimodel.UserInSegmentRequest;
import apimodel.UserInSegmentResponse;
import app.sdkconfig.SdkConfig;
import campaign.CampaignPayload;
import inapp.network.CampaignApi;
import model.TrackedEvent;
import network.BaseRequest;
import rttmodels.TriggerResult;
import sdk.status.FeatureStatus;
import triggerstore.TriggerStorage;
import v2.SdkRetryPolicy;

public final class TriggerProcessor {
    public final CampaignApi api;
    public final TriggerStorage storage;
    /** The condition evaluator of the app's copy of the SDK. */
    public final Object evaluator;
    public final SdkConfig config;
    /** Holds the names of the events that trigger a campaign. */
    public final SdkRetryPolicy cache = new SdkRetryPolicy(14);

    public TriggerProcessor(CampaignApi api, TriggerStorage storage, Object evaluator, SdkConfig config) {
        this.api = api;
        this.storage = storage;
        this.evaluator = evaluator;
        this.config = config;
    }

    public FeatureStatus getFeatureStatus() {
        return new FeatureStatus(true);
    }

    /** Syncs the trigger campaigns; on success they replace the stored ones' meta and their event names fill the cache. */
    @SuppressWarnings("unchecked")
    public void syncCampaigns() {
        CampaignSyncRequest request = new CampaignSyncRequest(new BaseRequest(config.appId), new CampaignSyncRequest.Params(null),
                new ArrayList<>(), storage.getLastSyncTime(), TimeZone.getDefault().getID());
        CampaignSyncResponse response = api.syncCampaigns(request);
        if (!response.isSuccessful || response.data == null) {
            return;
        }
        storage.setMinimumDelay(response.data.minimumDelay);
        storage.setLastSyncTime(System.currentTimeMillis() / 1000L);
        Set<String> triggerEvents = (Set<String>) cache.triggerEvents;
        for (CampaignPayload campaign : response.data.campaigns) {
            storage.saveCampaign(campaign);
            if (campaign.eventName != null) {
                triggerEvents.add(campaign.eventName);
            }
        }
    }

    /** The first active campaign the event triggers. */
    public CampaignPayload getEligibleCampaign(TrackedEvent event) {
        for (CampaignPayload campaign : storage.getCampaigns()) {
            if (event.name.equals(campaign.eventName) && "active".equals(campaign.status)
                    && campaign.expiryTime >= System.currentTimeMillis()) {
                return campaign;
            }
        }
        return null;
    }

    /** Asks whether the user is in the campaign's segment; null when the API gave no answer. */
    public TriggerResult fetchCampaignPayload(CampaignPayload campaign, TrackedEvent event) {
        UserInSegmentResponse response = api.checkUserInSegment(new UserInSegmentRequest(new BaseRequest(config.appId),
                new CampaignSyncRequest.Params(null), campaign.campaignId, new JSONObject(), TimeZone.getDefault().getID()));
        if (!response.isSuccessful || response.data == null) {
            return null;
        }
        return new TriggerResult(true, response.data.isUserInSegment && response.data.showNotification, response.data.payload);
    }
}
