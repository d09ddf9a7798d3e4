// Stands in for the engagement SDK's (MoEngage) local store of in-app campaigns and their sync
// times; the SDK is not served here. It keeps its data in memory, in the form the app's copies of
// the SDK's in-app tasks read and write it.
package sdkcontext;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.sdkconfig.SdkConfig;
import campaign.CampaignState;
import campaign.InAppCampaign;

public final class SdkContext {
    public final Context context;
    public final SdkConfig sdkConfig;
    private final Map<String, InAppCampaign> campaigns = new LinkedHashMap<>();
    private long lastSyncTime;
    private long syncInterval = 900L;
    private long globalDelay;
    private long lastShownTime;

    public SdkContext(Context context, SdkConfig sdkConfig) {
        this.context = context;
        this.sdkConfig = sdkConfig;
    }

    public synchronized List<InAppCampaign> getAllCampaigns() {
        return new ArrayList<>(campaigns.values());
    }

    public synchronized void addOrUpdateCampaigns(List<InAppCampaign> list) {
        for (InAppCampaign campaign : list) {
            campaigns.put(campaign.campaignMeta.campaignId, campaign);
        }
    }

    public synchronized InAppCampaign getCampaign(String campaignId) {
        return campaigns.get(campaignId);
    }

    /** The campaigns that the named event triggers. */
    public synchronized List<InAppCampaign> getCampaignsForEvent(String eventName) {
        List<InAppCampaign> list = new ArrayList<>();
        for (InAppCampaign campaign : campaigns.values()) {
            if (campaign.campaignMeta.trigger != null && eventName.equals(campaign.campaignMeta.trigger.eventName)) {
                list.add(campaign);
            }
        }
        return list;
    }

    /** Replaces the stored state of a campaign; gives the count of campaigns updated. */
    public synchronized int updateCampaignState(CampaignState state, String campaignId) {
        InAppCampaign campaign = campaigns.get(campaignId);
        if (campaign == null) {
            return 0;
        }
        campaigns.put(campaignId, new InAppCampaign(campaign.id, campaign.campaignType, campaign.status,
                campaign.deletionTime, campaign.lastReceivedTime, campaign.campaignMeta, state));
        return 1;
    }

    /** Removes the campaigns whose expiry time, in seconds, has passed. */
    public synchronized void deleteExpiredCampaigns() {
        long now = System.currentTimeMillis() / 1000L;
        for (Iterator<InAppCampaign> iterator = campaigns.values().iterator(); iterator.hasNext(); ) {
            if (iterator.next().campaignMeta.expiryTime < now) {
                iterator.remove();
            }
        }
    }

    public synchronized long getLastSyncTime() {
        return lastSyncTime;
    }

    public synchronized void setLastSyncTime(long time) {
        lastSyncTime = time;
    }

    public synchronized long getSyncInterval() {
        return syncInterval;
    }

    public synchronized void setSyncInterval(long interval) {
        syncInterval = interval;
    }

    public synchronized long getGlobalDelay() {
        return globalDelay;
    }

    public synchronized void setGlobalDelay(long delay) {
        globalDelay = delay;
    }

    public synchronized long getLastShownTime() {
        return lastShownTime;
    }

    public synchronized void saveLastShownTime(long time) {
        lastShownTime = time;
    }
}
