/*
 * Prepares notification text and attaches a big-picture image to a NotificationBuilder. For rich
 * or silent pushes, the constructor passes title, message and summary through TextUtils.truncate
 * with a limit of 63 into richContent. applyRichContent fetches a Bitmap from messageData.imageUrl
 * and builds a BigPictureStyle from it and richContent.
 */
package notification;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.DisplayMetrics;

import builder.BigPictureStyle;
import builder.NotificationBuilder;

import push.PushNotification;

import format.TextUtils;
import utils.BundleLogger;
import logging.AppLogger;
import content.TextContent;
import app.util.AppUtils;

public class RichPushBuilder {

    public PushNotification messageData;

    public Context context;

    public TextContent richContent;

    public int notificationId;

    public Intent intent;

    public RichPushBuilder(Context context, PushNotification messageData, int notificationId, Intent intent) {
        this.context = context;
        this.messageData = messageData;
        this.notificationId = notificationId;
        this.intent = intent;
        if (messageData.isRichPush || messageData.isSilent) {
            this.richContent = new TextContent(
                    TextUtils.truncate(this.messageData.text.title, 63),
                    TextUtils.truncate(this.messageData.text.message, 63),
                    BundleLogger.isNullOrEmpty(this.messageData.text.summary) ? "" : TextUtils.truncate(this.messageData.text.summary, 63)
            );
        } else {
            // Other pushes keep the text unchanged, including a null summary.
            this.richContent = new TextContent(
                    messageData.text.title,
                    messageData.text.message,
                    messageData.text.summary
            );
        }
    }

    public NotificationBuilder applyRichContent(NotificationBuilder mBuilder) {
        Bitmap b = BundleLogger.getBitmapFromUrl(messageData.imageUrl);
        // Landscape images are scaled to the screen width.
        if (b != null && b.getWidth() > b.getHeight()) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            // The aspect ratio is kept: a 1200x600 image on a 1080-pixel-wide screen becomes
            // 1080x540, and integer division rounds down.
            int scaledHeight = b.getHeight() * displayMetrics.widthPixels / b.getWidth();
            try {
                b = Bitmap.createScaledBitmap(b, displayMetrics.widthPixels, scaledHeight, true);
            } catch (Exception e) {
                AppLogger.error("PushBase_5.3.00_MoEngageNotificationUtils scaleBitmapToDeviceSpecs", e);
            }
        }
        // Without an image the builder is returned unchanged, with no style and no contentKey.
        if (b == null) {
            return mBuilder;
        }
        BigPictureStyle notificationStyle = new BigPictureStyle();
        notificationStyle.picture = b;
        notificationStyle.bigContentTitle = NotificationBuilder.limitLength(richContent.title);

        // From API 24 (N) the summary line always shows the message; older versions prefer a
        // non-blank summary and fall back to the message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            notificationStyle.setSummaryText(richContent.message);
        } else if (!AppUtils.isBlankText(richContent.summary)) {
            notificationStyle.setSummaryText(richContent.summary);
        } else {
            notificationStyle.setSummaryText(richContent.message);
        }
        mBuilder.setStyle(notificationStyle);
        // contentKey is set only on the path where the big-picture style was applied.
        mBuilder.contentKey = "moe_rich_content";
        return mBuilder;
    }
}
