// Stands in for the engagement SDK's (MoEngage) check that a push payload is one of its own; the
// SDK is not served here. Its payloads carry a campaign id under "gcm_campaign_id".
package validation;

import android.os.Bundle;

public final class NotificationValidator {
    private static final NotificationValidator INSTANCE = new NotificationValidator();

    public static NotificationValidator getInstance() {
        return INSTANCE;
    }

    public boolean isValid(Bundle extras) {
        return extras != null && extras.containsKey("gcm_campaign_id");
    }
}
