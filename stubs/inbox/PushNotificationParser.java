// Stands in for the engagement SDK's (MoEngage) parser of a push payload; the SDK is not served
// here. The app's own copy of the parsed payload (push.PushNotification) reads the extras.
package inbox;

import android.content.Context;
import android.os.Bundle;

import push.PushNotification;

public final class PushNotificationParser {
    public PushNotification parse(Context context, Bundle extras) {
        return new PushNotification(extras);
    }
}
