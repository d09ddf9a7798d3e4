/*
 * Contract for reading push info and push-enabled state and for storing and reading the FCM token.
 */
package core.push;

import model.PushInfo;

public interface PushRepository {
    PushInfo getPushInfo();

    void setFcmToken(String token);

    String getFcmToken();

    boolean isPushEnabled();
}
