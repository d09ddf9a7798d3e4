/*
 * Wraps an UpdateCampaignStateTask for one campaign and impression event in a named Job for the
 * event bus to run.
 */
package app.inapp3;

import android.content.Context;

import campaign.ImpressionEvent;
import jobs.Job;

public final class CampaignStateTaskFactory {

    public static final Job updateCampaignStateTask(Context context, ImpressionEvent type, String campaignId) {
        return new Job("INAPP_UPDATE_CAMPAIGN_STATE_TASK", false, new UpdateCampaignStateTask(context, type, campaignId));
    }
}
