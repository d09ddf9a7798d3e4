// Stands in for the engagement SDK's (MoEngage) result of a trigger-campaign sync: the synced data,
// or the failure code; the SDK is not served here.
package apimodel;

import sync.SyncData;

public final class CampaignSyncResponse {
    public final boolean isSuccessful;
    public final SyncData data;
    public final int errorCode;

    public CampaignSyncResponse(boolean isSuccessful, SyncData data) {
        this(isSuccessful, data, 0);
    }

    public CampaignSyncResponse(boolean isSuccessful, SyncData data, int errorCode) {
        this.isSuccessful = isSuccessful;
        this.data = data;
        this.errorCode = errorCode;
    }
}
