// Stands in for the engagement SDK's (MoEngage) in-app repository: its local store, its network side
// and its cache of what can show. The SDK and its server are not served here; the store is kept in
// memory and the network side gets nothing back.
package sdk;

import java.util.List;

import app.sdkconfig.SdkConfig;
import campaign.CampaignBase;
import campaign.CampaignState;
import campaign.InAppCampaign;
import core.CoreState;
import inapp.result.ShowResult;
import inapprequest.InAppRequest;
import model.InAppDelayState;
import network.BaseRequest;
import provider.SdkConfigProvider;
import remoteconfig.RemoteConfigManager;
import sdkcontext.SdkContext;
import v2.SdkRetryPolicy;

public final class InAppSdk {
    public final String tag = "InApp_5.2.1_InAppRepository";
    public final SdkContext localRepository;
    public final SdkConfigProvider remoteRepository;
    public final SdkRetryPolicy cache;

    public InAppSdk(SdkContext localRepository, SdkConfigProvider remoteRepository, SdkRetryPolicy cache) {
        this.localRepository = localRepository;
        this.remoteRepository = remoteRepository;
        this.cache = cache;
        updateCache();
    }

    public boolean isModuleEnabled() {
        return CoreState.status.isEnabled && RemoteConfigManager.config.isInAppEnabled;
    }

    public BaseRequest getBaseRequest() {
        SdkConfig config = localRepository.sdkConfig;
        return new BaseRequest(config == null ? null : config.appId);
    }

    /** Refills the cache from the store: the trigger event names, the campaigns shown on a screen and the self-handled ones. */
    @SuppressWarnings("unchecked")
    public synchronized void updateCache() {
        java.util.Set<String> triggerEvents = (java.util.Set<String>) cache.triggerEvents;
        List<Object> active = (List<Object>) cache.activeCampaigns;
        List<Object> showable = (List<Object>) cache.showableCampaigns;
        triggerEvents.clear();
        active.clear();
        showable.clear();
        for (InAppCampaign campaign : localRepository.getAllCampaigns()) {
            if (campaign.campaignMeta.trigger != null) {
                triggerEvents.add(campaign.campaignMeta.trigger.eventName);
            } else if ("SELF_HANDLED".equals(campaign.campaignMeta.templateType)) {
                showable.add(campaign);
            } else {
                active.add(campaign);
            }
        }
    }

    public InAppDelayState getDelayState() {
        return new InAppDelayState(localRepository.getGlobalDelay(), localRepository.getLastShownTime(),
                System.currentTimeMillis() / 1000L);
    }

    public long getLastSyncTime() {
        return localRepository.getLastSyncTime();
    }

    public InAppCampaign getCampaign(String campaignId) {
        return localRepository.getCampaign(campaignId);
    }

    public int updateCampaignState(CampaignState state, String campaignId) {
        return localRepository.updateCampaignState(state, campaignId);
    }

    /** The content of a campaign to show, fetched from the SDK's server; none comes back here. */
    public CampaignBase fetchCampaignPayload(InAppRequest request, Object deliveryRules) {
        return remoteRepository.fetchCampaignPayload(request);
    }

    /** A test campaign from the SDK's server; none can be fetched here, so there is no result. */
    public ShowResult fetchTestCampaign(String campaignId, BaseRequest request) {
        return null;
    }

    /** Sends the in-app stats to the SDK's server; there is none to send them to. */
    public void uploadStats() {
    }
}
