// Stands in for the engagement SDK's (MoEngage) synced trigger campaigns: the least delay between
// any two, the sync settings and the campaigns. The SDK is not served here.
package sync;

import java.util.List;

import campaign.CampaignPayload;

public final class SyncData {
    public final long minimumDelay;
    public final SyncConfig syncConfig;
    public final List<CampaignPayload> campaigns;

    public SyncData(long minimumDelay, SyncConfig syncConfig, List<CampaignPayload> campaigns) {
        this.minimumDelay = minimumDelay;
        this.syncConfig = syncConfig;
        this.campaigns = campaigns;
    }
}
