// Stands in for the engagement SDK's (MoEngage) store of its push inbox; the SDK is not served
// here. Messages and clicks are kept in memory.
package inbox;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.sdkconfig.SdkConfig;
import push.PushNotification;

public final class InboxRepository {
    public final Context context;
    public final SdkConfig config;
    public final List<PushNotification> messages = new ArrayList<>();
    public final Set<String> clickedCampaignIds = new HashSet<>();
    public boolean debugLogsEnabled;

    public InboxRepository(Context context, SdkConfig config) {
        this.context = context;
        this.config = config;
    }

    public synchronized void addToInbox(PushNotification notification) {
        messages.add(notification);
    }

    public synchronized void trackClick(Bundle extras) {
        String campaignId = extras.getString("gcm_campaign_id");
        if (campaignId != null) {
            clickedCampaignIds.add(campaignId);
        }
    }

    public void saveDebugLogsEnabled(boolean enabled) {
        debugLogsEnabled = enabled;
    }
}
