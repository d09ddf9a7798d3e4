package app.inapp3;

import android.content.Context;

import campaign.ImpressionEvent;
import c2.NamedTask;

public final class CampaignStateTaskFactory {

    public static final NamedTask updateCampaignStateTask(Context context, ImpressionEvent type, String campaignId) {
        return new NamedTask("INAPP_UPDATE_CAMPAIGN_STATE_TASK", false, new UpdateCampaignStateTask(context, type, campaignId));
    }
}
