// Stands in for the engagement SDK's (MoEngage) stored in-app campaign: a row of its campaign table,
// with the campaign's meta and its show state. The SDK is not served here.
package campaign;

public final class InAppCampaign {
    /** The row id; -1 for a campaign not stored yet. */
    public final long id;
    public final String campaignType;
    public final String status;
    public final long deletionTime;
    public final long lastReceivedTime;
    public final CampaignMeta campaignMeta;
    public final CampaignState campaignState;

    public InAppCampaign(long id, String campaignType, String status, long deletionTime, long lastReceivedTime,
            CampaignMeta campaignMeta, CampaignState campaignState) {
        this.id = id;
        this.campaignType = campaignType;
        this.status = status;
        this.deletionTime = deletionTime;
        this.lastReceivedTime = lastReceivedTime;
        this.campaignMeta = campaignMeta;
        this.campaignState = campaignState;
    }

    @Override
    public String toString() {
        return "InAppCampaign(campaignMeta=" + campaignMeta + ", campaignState=" + campaignState + ')';
    }
}
