/*
 * Holds one push notification's settings as public mutable fields and keeps the raw Bundle it was
 * built from as payload. The constructor only requires the SDK push config meta to be present and
 * stores the payload, so every other field keeps its initial value until it is assigned. toString
 * renders the fields as indented, JSON-like text.
 */
package push;

import android.os.Bundle;

import app.sdkconfig.SdkConfig;

import content.TextContent;

import action.ActionButton;

import java.util.List;
import java.util.Objects;

public class PushNotification {

    public String notificationType;
    public String imageUrl = null;
    public String largeIconUrl;
    public String channelId = null;
    public TextContent text;
    /**
     * Non-default starting values are -1 here, true for shouldDismissOnClick and "general" for
     * campaignTag; every other field starts as null, false or 0.
     */
    public long autoDismissTime = -1;
    public boolean shouldDismissOnClick = true;
    public boolean pushToInbox;
    public boolean shouldIgnoreInbox;
    public boolean isRichPush;
    public long inboxExpiry;
    public String campaignId;
    public String campaignTag = "general";
    public String sound;
    public boolean isSilent;
    public boolean isPersistent;
    public List<ActionButton> actionButtonList;
    public boolean enableDebugLogs;
    public boolean shouldShowMultipleNotification;
    public Bundle payload;

    public PushNotification(final Bundle payload) {
        // The push configuration has to be present; multiple notifications stay disabled
        Objects.requireNonNull(SdkConfig.getInstance().pushConfig.meta);
        shouldShowMultipleNotification = false;

        // The caller's Bundle reference itself is stored, so later changes to that Bundle show
        // through payload.
        this.payload = payload;
    }

    @Override
    public String toString() {
        StringBuilder notificationString = new StringBuilder();
        notificationString.append("{\n");

        notificationString.append("\"notificationType\": ");
        notificationString.append("\"" + notificationType + "\" ,\n");

        notificationString.append(" \"text\": ");
        notificationString.append(text + ",\n");

        notificationString.append(" \"imageUrl\": ");
        notificationString.append("\"" + imageUrl + "\" ,\n");

        notificationString.append(" \"channelId\": ");
        notificationString.append("\"" + channelId + "\" ,\n");

        notificationString.append(" \"defaultAction\": ");
        notificationString.append("\"" + null + "\" ,\n");

        notificationString.append(" \"inboxExpiry\": ");
        notificationString.append(inboxExpiry + ",\n");

        notificationString.append(" \"campaignId\": ");
        notificationString.append("\"" + campaignId + "\" ,\n");

        notificationString.append(" \"actionButtonList\": ");
        notificationString.append(actionButtonList + ",\n");

        notificationString.append(" \"enableDebugLogs\": ");
        notificationString.append(enableDebugLogs + ",\n");

        notificationString.append(" \"payload\": ");
        notificationString.append(payload + ",\n");

        notificationString.append(" \"autoDismissTime\": ");
        notificationString.append(autoDismissTime + ",\n");

        notificationString.append(" \"shouldDismissOnClick\": ");
        notificationString.append(shouldDismissOnClick + ",\n");

        notificationString.append(" \"pushToInbox\": ");
        notificationString.append(pushToInbox + ",\n");

        notificationString.append(" \"shouldIgnoreInbox\": ");
        notificationString.append(shouldIgnoreInbox + ",\n");

        notificationString.append(" \"campaignTag\": ");
        notificationString.append("\"" + campaignTag + "\" ,\n");

        notificationString.append(" \"isRichPush\": ");
        notificationString.append(isRichPush + ",\n");

        notificationString.append(" \"isPersistent\": ");
        notificationString.append(isPersistent + ",\n");

        notificationString.append(" \"shouldShowMultipleNotification\": ");
        notificationString.append(shouldShowMultipleNotification + ",\n");

        notificationString.append(" \"largeIconUrl\": ");
        notificationString.append("\"" + largeIconUrl + "\" ,\n");

        notificationString.append(" \"sound\": ");
        notificationString.append("\"" + sound + "\" ,\n");

        notificationString.append('}');

        return notificationString.toString();
    }
}
