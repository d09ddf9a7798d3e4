/*
 * Contract for the two campaign network calls, a campaign sync and a user-in-segment check, each
 * turning one request object into one response object.
 */
package inapp.network;

import apimodel.CampaignSyncRequest;
import apimodel.CampaignSyncResponse;
import apimodel.UserInSegmentRequest;
import apimodel.UserInSegmentResponse;

public interface CampaignApi {
    CampaignSyncResponse syncCampaigns(CampaignSyncRequest request);
    UserInSegmentResponse checkUserInSegment(UserInSegmentRequest request);

}
