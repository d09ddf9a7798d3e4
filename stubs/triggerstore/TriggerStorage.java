// Stands in for the engagement SDK's (MoEngage) store of its real-time push triggers: the synced
// campaigns, when one was last shown, the least delay between two, and the user's do-not-disturb
// hours. The SDK is not served here; its data is kept in memory.
package triggerstore;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.sdkconfig.SdkConfig;
import campaign.CampaignPayload;

public final class TriggerStorage {
    public final Context context;
    public final SdkConfig config;
    private final Map<String, CampaignPayload> campaigns = new LinkedHashMap<>();
    private long lastShowTime;
    private long minimumDelay;
    private long lastCheckTime;
    private long lastSyncTime;
    private boolean triggerBlocked;
    private DndTime dndTime = new DndTime(-1L, -1L);

    public TriggerStorage(Context context, SdkConfig config) {
        this.context = context;
        this.config = config;
    }

    public synchronized void saveCampaign(CampaignPayload campaign) {
        campaigns.put(campaign.campaignId, campaign);
    }

    public synchronized CampaignPayload getCampaign(String campaignId) {
        return campaigns.get(campaignId);
    }

    public synchronized List<CampaignPayload> getCampaigns() {
        return new ArrayList<>(campaigns.values());
    }

    public synchronized boolean isTriggerBlocked() {
        return triggerBlocked;
    }

    public synchronized void setTriggerBlocked(boolean blocked) {
        triggerBlocked = blocked;
    }

    /** Milliseconds since the epoch; 0 when none was shown. */
    public synchronized long getLastShowTime() {
        return lastShowTime;
    }

    public synchronized long getMinimumDelay() {
        return minimumDelay;
    }

    public synchronized void setMinimumDelay(long delay) {
        minimumDelay = delay;
    }

    /** Records when a trigger was last shown. */
    public synchronized void updateLastCheck(long time) {
        lastCheckTime = time;
        lastShowTime = time;
    }

    public synchronized long getLastSyncTime() {
        return lastSyncTime;
    }

    public synchronized void setLastSyncTime(long time) {
        lastSyncTime = time;
    }

    /** The do-not-disturb hours as hhmm, -1 for none. */
    public synchronized DndTime getDndTime() {
        return dndTime;
    }

    public synchronized void setDndTime(DndTime dndTime) {
        this.dndTime = dndTime;
    }

    public static final class DndTime {
        public final long start;
        public final long end;

        public DndTime(long start, long end) {
            this.start = start;
            this.end = end;
        }
    }
}
