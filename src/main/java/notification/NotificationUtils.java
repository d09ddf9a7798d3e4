/*
 * Turns push payload Bundle extras into click-tracking attributes, inbox entries, tracker intents
 * and image cleanup. logNotificationClick2 checks the click intent's extras and trims the campaign
 * id. It then fills a z_2 builder through addAttributesToBuilder2, which calls
 * addTemplateMetaToProperties2, strips the consumed extras from the intent, sends the event and
 * passes the extras to trackNotification. addToInbox and trackNotification share one lazily
 * created InboxManager, kept in InboxManagerHolder.inboxManager, and use its repository.
 * deleteImagesIfRequired2 wraps its work in an EventTask submitted to EventBus instead of doing it
 * directly. Several methods catch Exception and log it rather than throwing.
 */
package notification;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.widget.z_2;

import app.sdkconfig.SdkConfig;
import app.storage.FileManager;
import push.PushNotification;

import com.moe.pushlibrary.MoEHelper;
import com.moengage.pushbase.activities.PushTracker;

import java.util.Iterator;

import org.json.JSONObject;

import logging.AppLogger;
import events.EventBus;
import tasks.EventTask;
import validation.NotificationValidator;
import utils.BundleLogger;
import inbox.InboxManager;
import inbox.InboxRepository;
import inbox.PushNotificationParser;
import app.util.AppUtils;

public final class NotificationUtils {

    public static void addAttributesToBuilder2(Bundle extras, z_2 builder) {
        if (extras == null) {
            return;
        }
        try {
            if (extras.containsKey("shownOffline")) {
                builder.n("shownOffline", Boolean.TRUE);
            }
            if (extras.containsKey("moe_push_source")) {
                builder.n("source", extras.getString("moe_push_source"));
            }
            if (extras.containsKey("from_appOpen")) {
                // Boolean.parseBoolean yields true only for the text "true", in any letter case,
                // so a value such as "yes" gives false.
                builder.n("from_appOpen", Boolean.parseBoolean(extras.getString("from_appOpen")));
            }
            // Template meta is added before the early returns below, so it is recorded even when
            // moe_cid_attr is absent or holds an empty object.
            addTemplateMetaToProperties2(extras, builder);
            if (!extras.containsKey("moe_cid_attr")) {
                return;
            }
            String cidAttr = extras.getString("moe_cid_attr");
            // moe_cid_attr must hold a JSON object string; invalid JSON throws into the catch
            // below, and attributes added before that point stay in the builder.
            JSONObject cidAttrJson = new JSONObject(cidAttr);
            if (cidAttrJson.length() == 0) {
                return;
            }

            // Each key becomes its own attribute, e.g. {"a":"1","b":"2"} adds a with "1" and b
            // with "2".
            Iterator<String> keysIterator = cidAttrJson.keys();
            while (keysIterator.hasNext()) {
                String key = keysIterator.next();
                builder.n(key, cidAttrJson.getString(key));
            }
        } catch (Exception e) {
            AppLogger.error(
                    "PushBase_5.3.00_MoEngageNotificationUtils addAttributesToBuilder() : ",
                    e);
        }
    }

    public static void addToInbox(Context mContext, Bundle extras) {
        try {
            AppLogger.verbose(
                    "PushBase_5.3.00_MoEngageNotificationUtils addNotificationToInboxIfRequired() : Will try "
                            + "to add notification to inbox.");

            PushNotification pushPayload = new PushNotificationParser().parse(mContext, extras);

            // Payloads flagged shouldIgnoreInbox return before the shared manager is created.
            if (pushPayload.shouldIgnoreInbox) {
                AppLogger.verbose("PushBase_5.3.00_MoEngageNotificationUtils addNotificationToInboxIfRequired() : "
                        + "Will not add notification to the inbox. Skip key added.");
                return;
            }
            SdkConfig sdkConfig = SdkConfig.getInstance();

            // Lazy creation of the shared manager, repeated in trackNotification; whichever of the
            // two runs first builds it with the SdkConfig current at that time.
            InboxManager manager =  InboxManagerHolder.inboxManager;
            if (manager == null) {
                synchronized (InboxManagerHolder.class) {
                    manager =  InboxManagerHolder.inboxManager;
                    if (manager == null) {
                        manager = new InboxManager(new InboxRepository(mContext, sdkConfig),
                                sdkConfig);
                    }
                    InboxManagerHolder.inboxManager = manager;
                }
            }
            manager.repository.addToInbox(pushPayload);
        } catch (Exception e) {
            AppLogger.error(
                    "PushBase_5.3.00_MoEngageNotificationUtils addNotificationToInboxIfRequired() : Exception ",
                    e);
        }
    }

    public static void addTemplateMetaToProperties2(Bundle meta, z_2 builder) {
        try {
            if (!meta.containsKey("moe_template_meta")) {
                return;
            }
            String templateMetaString = meta.getString("moe_template_meta");
            if (AppUtils.isBlankText(templateMetaString)) {
                return;
            }
            JSONObject metaJson = new JSONObject(templateMetaString);

            // All three reads come before any attribute is added, and getString and getInt throw
            // on a missing key, so meta that lacks any of them adds nothing and the error is
            // logged.
            String templateName = metaJson.getString("templateName");
            int cardId = metaJson.getInt("cardId");
            int widgetId = metaJson.getInt("widgetId");

            if (!AppUtils.isBlankText(templateName)) {
                builder.n("template_name", templateName);
            }
            // -1 marks an absent id: {"templateName":"t","cardId":-1,"widgetId":4} adds
            // template_name and widget_id only.
            if (cardId != -1) {
                builder.n("card_id", cardId);
            }
            if (widgetId != -1) {
                builder.n("widget_id", widgetId);
            }
        } catch (Exception e) {
            AppLogger.error(
                    "PushBase_5.3.00_MoEngageNotificationUtils addTemplateMetaToProperties() : ",
                    e);
        }
    }

    public static void deleteImagesIfRequired2(final Context mContext,
                                               final Bundle extras) {
        try {
            // The parsing and file work run inside the task, so the outer catch only covers
            // building and submitting it.
            EventTask task = new EventTask() {
                @Override
                public void execute() {
                    try {
                        PushNotification pushPayload = new PushNotificationParser().parse(mContext, extras);
                        // Without a campaign id there is no folder name to look up.
                        if (BundleLogger.isNullOrEmpty(pushPayload.campaignId)) {
                            return;
                        }

                        // Folders for persistent notifications are left in place.
                        if (pushPayload.isPersistent) {
                            return;
                        }

                        FileManager fileManager = new FileManager(mContext);

                        if (fileManager.doesDirectoryExist(pushPayload.campaignId)) {
                            fileManager.deleteFolder(pushPayload.campaignId);
                        }
                    } catch (Exception e) {
                        AppLogger.error(
                                "PushBase_5.3.00_MoEngageNotificationUtils execute() : ",
                                e);
                    }
                }
            };
            EventBus.getInstance().submit(task);
        } catch (Exception e) {
            AppLogger.error(
                    "PushBase_5.3.00_MoEngageNotificationUtils deleteImagesIfRequired() : ",
                    e);
        }
    }

    public static Intent createTrackerIntent(Context context, Bundle extras, int notificationId) {
        Intent trackerIntent = new Intent(context, PushTracker.class);
        // Unique action so that pending intents are not reused.
        trackerIntent.setAction(new StringBuilder("").append(System.currentTimeMillis()).toString());
        trackerIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // MOE_NOTIFICATION_ID is put after the whole payload, so it replaces any same-named key
        // carried in extras.
        return trackerIntent
                .putExtras(extras)
                .putExtra("MOE_NOTIFICATION_ID", notificationId);
    }

    public static boolean isChannelCreated(Context context, String channelId) {
        // Notification channels exist only from API 26 (O), so earlier versions report true and
        // callers go ahead without a channel.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return true;
        }

        NotificationManager manager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // A missing NotificationManager is treated as no channel.
        if (manager == null) {
            return false;
        }
        return manager.getNotificationChannel(channelId) != null;
    }

    public static boolean shouldReNotify(Bundle extras) {
        // A missing moe_re_notify key gives false; extras itself must not be null.
        return extras.getBoolean("moe_re_notify", false);
    }

    public static void logNotificationClick2(Context mContext, Intent intent) {
        try {
            AppLogger.verbose(
                    "PushBase_5.3.00_MoEngageNotificationUtils logNotificationClick() : Will log notification click.");
            if (intent == null) {
                return;
            }
            Bundle extras = intent.getExtras();
            if (extras == null) {
                return;
            }

            // Extras that NotificationValidator rejects end processing without a log line.
            if (!NotificationValidator.getInstance().isValid(extras)) {
                return;
            }

            // The "" default plus isNullOrEmpty covers both a missing key and an empty value.
            String campaignId = extras.getString("gcm_campaign_id", "");

            if (BundleLogger.isNullOrEmpty(campaignId)) {
                AppLogger.warn(
                        "PushBase_5.3.00_MoEngageNotificationUtils logNotificationClick() : Either campaign id is not present or empty string.");
                return;
            }

            z_2 builder = new z_2(12);
            // Drop everything from the "DTSDK" marker onwards.
            if (campaignId.contains("DTSDK")) {
                // Example: "abcDTSDK12" becomes "abc"; the trimmed id is written back into extras
                // so trackNotification receives the same value.
                campaignId = campaignId.substring(0, campaignId.indexOf("DTSDK"));
                extras.putString("gcm_campaign_id", campaignId);
            }
            builder.n("gcm_campaign_id", campaignId);
            if (extras.containsKey("moe_action_id")) {
                builder.n("gcm_action_id",
                        extras.getString("moe_action_id"));
            }
            // Adds the source, template and moe_cid_attr attributes from extras into the same
            // builder that already holds the campaign and action ids.
            addAttributesToBuilder2(extras, builder);

            // These removals come after the attributes were copied into the builder, so they are
            // still reported.
            intent.removeExtra("moe_template_meta");
            intent.removeExtra("shownOffline");
            intent.removeExtra("moe_push_source");
            intent.removeExtra("from_appOpen");
            intent.removeExtra("moe_cid_attr");

            // The event is sent under the name NOTIFICATION_CLICKED_MOE before the click is passed
            // to the inbox repository.
            MoEHelper.a(mContext).o("NOTIFICATION_CLICKED_MOE", builder);
            trackNotification(mContext, extras);
        } catch (Exception e) {
            AppLogger.error("PushBase_5.3.00_MoEngageNotificationUtils logNotificationClicked", e);
        }
    }

    /**
     * Has no try block, so an exception from building the manager or from trackClick reaches the
     * caller; logNotificationClick2 catches it.
     */
    public static void trackNotification(Context context, Bundle extras) {
        SdkConfig sdkConfig = SdkConfig.getInstance();

        InboxManager manager =  InboxManagerHolder.inboxManager;
        if (manager == null) {
            synchronized (InboxManagerHolder.class) {
                manager =  InboxManagerHolder.inboxManager;
                if (manager == null) {
                    manager = new InboxManager(new InboxRepository(context, sdkConfig),
                            sdkConfig);
                }
                InboxManagerHolder.inboxManager = manager;
            }
        }
        manager.repository.trackClick(extras);
    }
}
