// Stands in for the engagement SDK's (MoEngage) answer on a user's segment: whether the user is in
// it, whether to show the notification, and its payload. The SDK is not served here.
package apimodel;

import org.json.JSONObject;

public final class UserInSegmentData {
    public final boolean isUserInSegment;
    public final boolean showNotification;
    public final JSONObject payload;

    public UserInSegmentData(boolean isUserInSegment, boolean showNotification, JSONObject payload) {
        this.isUserInSegment = isUserInSegment;
        this.showNotification = showNotification;
        this.payload = payload;
    }
}
