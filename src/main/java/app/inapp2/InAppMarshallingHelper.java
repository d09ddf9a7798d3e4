/*
 * Converts in-app campaign, payload and inbox data between database cursors, ContentValues and
 * model objects, and decides which in-app campaign may be shown now. cursorToCampaigns reads each
 * row through cursorToCampaign, which builds the meta and state from their own columns.
 * campaignToContentValues writes the same fields back under named columns. pickEligibleCampaign
 * runs isEligibleForDisplay over a list in order, takes the first success, and records a reason
 * for each campaign it did not pick in the logger held in SharedViewHolder.instance. The other
 * methods build intents for home, dialing and sharing, and check phone-number characters.
 */
package app.inapp2;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;

import campaign.CampaignMeta;
import campaign.CampaignState;
import campaign.InAppCampaign;

import com.pelvonor.quatedex.home.HomeActivity;
import com.moengage.inapp.internal.InAppController;

import app.sdkconfig.SdkConfig;

import campaign.DisplayRestriction;

import inappcore.EvaluationReasons;
import app.inapp3.InAppUtils;
import app.inapp3.SharedViewHolder;

import inbox.InboxMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import logging.AppLogger;

import model.CampaignContext;
import model.InAppDelayState;
import model.PayloadRecord;

import org.json.JSONException;
import org.json.JSONObject;

import push.PushNotification;

import v2.SdkRetryPolicy;

import utils.BundleLogger;

public class InAppMarshallingHelper {

    // Kind 4 is not usable and always throws.
    public InAppMarshallingHelper(int kind) {
        if (kind != 4) {
            return;
        }
        throw new RuntimeException("Stub!");
    }

    /**
     * Reads column 0 of every row into a set, so duplicate values collapse into one entry. A null
     * or empty cursor gives an empty set. The cursor is moved but not closed, so the caller still
     * owns it.
     */
    public HashSet<String> cursorToStringSet(Cursor cursor) {
        HashSet<String> hashSet = new HashSet<>();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                hashSet.add(cursor.getString(0));
            } while (cursor.moveToNext());
        }
        return hashSet;
    }

    /**
     * A row that fails to parse is logged and skipped instead of stopping the loop, so the result
     * can hold fewer campaigns than the cursor has rows. A null or empty cursor gives an empty
     * list.
     */
    public ArrayList<InAppCampaign> cursorToCampaigns(Cursor cursor) {
        ArrayList<InAppCampaign> arrayList = new ArrayList<>();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                try {
                    arrayList.add(cursorToCampaign(cursor));
                } catch (Exception e) {
                    AppLogger.error("InApp_5.2.1_MarshallingHelper campaignListFromCursor() : ", e);
                }
            } while (cursor.moveToNext());
        }
        return arrayList;
    }

    /**
     * Column 4 holds the state as JSON text. Missing keys fall back to a zero show count, a zero
     * show time and not clicked. Text that is not valid JSON throws JSONException.
     */
    public CampaignState cursorToCampaignState(Cursor cursor) throws JSONException {
        JSONObject json = new JSONObject(cursor.getString(4));
        return new CampaignState(json.optLong("show_count", 0L), json.optLong("last_show_time", 0L),
                json.optBoolean("is_clicked", false));
    }

    /**
     * List order acts as priority: the first campaign that passes every check wins, and later ones
     * are not checked. With three campaigns where only the second passes, the first records its
     * failure reason, the loop breaks at index 1, and the third is marked as beaten. Returns null
     * when none passes, including for an empty list.
     */
    public InAppCampaign pickEligibleCampaign(List<InAppCampaign> list, InAppDelayState delayState, List<String> contexts, int screenOrientation) {
        // Lazily creates the shared stats logger.
        SdkRetryPolicy statsLogger = SharedViewHolder.instance;
        if (statsLogger == null) {
            synchronized (SharedViewHolder.class) {
                statsLogger = SharedViewHolder.instance;
                if (statsLogger == null) {
                    statsLogger = new SdkRetryPolicy(12);
                }
                SharedViewHolder.instance = statsLogger;
            }
        }
        statsLogger.trackEvaluatedCampaigns(list, "ATM");
        InAppCampaign eligibleCampaign = null;
        int index;
        for (index = 0; index < list.size(); index++) {
            InAppCampaign campaign = list.get(index);
            DisplayRestriction restriction = isEligibleForDisplay(campaign, contexts, InAppController.f().e(), delayState, screenOrientation);
            if (restriction == DisplayRestriction.SUCCESS) {
                eligibleCampaign = campaign;
                break;
            }
            statsLogger = SharedViewHolder.instance;
            if (statsLogger == null) {
                synchronized (SharedViewHolder.class) {
                    statsLogger = SharedViewHolder.instance;
                    if (statsLogger == null) {
                        statsLogger = new SdkRetryPolicy(12);
                    }
                    SharedViewHolder.instance = statsLogger;
                }
            }
            // Nothing is recorded for a restriction with no entry in
            // EvaluationReasons.reasonCodes, or for a campaign with no campaign context.
            String reason = (String) ((HashMap) EvaluationReasons.reasonCodes).get(restriction);
            if (reason != null) {
                CampaignContext campaignContext = campaign.campaignMeta.campaignContext;
                if (campaignContext != null) {
                    statsLogger.updateStatForCampaign(campaignContext, BundleLogger.currentIsoTime(), reason);
                }
            }
        }
        // After the break, index still points at the winner, so the increment below moves past it.
        // When there is no winner, index already equals list.size() and this block does not run.
        if (eligibleCampaign != null) {
            // Every campaign after the chosen one lost to a higher priority campaign.
            index++;
            // One timestamp is taken here and shared by every priority stat written in this loop.
            String timestamp = BundleLogger.currentIsoTime();
            for (; index < list.size(); index++) {
                InAppCampaign campaign = list.get(index);
                statsLogger = SharedViewHolder.instance;
                if (statsLogger == null) {
                    synchronized (SharedViewHolder.class) {
                        statsLogger = SharedViewHolder.instance;
                        if (statsLogger == null) {
                            statsLogger = new SdkRetryPolicy(12);
                        }
                        SharedViewHolder.instance = statsLogger;
                    }
                }
                CampaignContext campaignContext = campaign.campaignMeta.campaignContext;
                if (campaignContext != null) {
                    statsLogger.updateStatForCampaign(campaignContext, timestamp, "PRT_HIGH_PRT_CMP_AVL");
                }
            }
        }
        return eligibleCampaign;
    }

    /**
     * Builds an explicit intent aimed at HomeActivity; the caller has to start it.
     */
    public Intent getHomeIntent(Context context) {
        return new Intent(context, (Class<?>) HomeActivity.class);
    }

    /**
     * Columns are read by position: 0 for the row id, 2 and 3 as strings, 8 and 9 as longs, 10 (or
     * 1) for the meta and 4 for the state. The query must therefore return its columns in that
     * order. JSON errors from the meta or state reach the caller.
     */
    public InAppCampaign cursorToCampaign(Cursor cursor) throws JSONException {
        return new InAppCampaign(cursor.getLong(0), cursor.getString(2), cursor.getString(3), cursor.getLong(8), cursor.getLong(9), cursorToCampaignMeta(cursor), cursorToCampaignState(cursor));
    }

    /**
     * Every bundle entry is copied into a JSON object, and its text becomes the stored message. An
     * entry that JSONObject.put rejects is logged and left out. Bundle.getLong returns 0 when the
     * received-time key is missing. The new record gets the id -1.
     */
    public InboxMessage convertPayloadToRecord(PushNotification notification) {
        String campaignId = notification.campaignId;
        String campaignTag = notification.campaignTag;
        long receivedTime = notification.payload.getLong("MOE_MSG_RECEIVED_TIME");
        long expiryTime = notification.inboxExpiry;
        Bundle payload = notification.payload;
        Set<String> keys = payload.keySet();
        JSONObject json = new JSONObject();
        for (String key : keys) {
            try {
                json.put(key, payload.get(key));
            } catch (Exception e) {
                AppLogger.error("PushBase_5.3.00_MoEngageNotificationUtils convertBundleToJsonString() : ", e);
            }
        }
        return new InboxMessage(-1L, campaignId, 0, campaignTag, receivedTime, expiryTime, json.toString());
    }

    /**
     * Checks run in a fixed order and the first failure is returned, so a campaign that breaks
     * several rules reports only the earliest. The order is orientation, blocked screen, global
     * delay, expiry, screen rule, context, persistence, max count, then delay for the same
     * campaign. Every time check compares against delayState.currentTime.
     */
    public DisplayRestriction isEligibleForDisplay(InAppCampaign campaign, List<String> contexts, String screenName, InAppDelayState delayState, int screenOrientation) {
        CampaignMeta meta = campaign.campaignMeta;
        CampaignState state = campaign.campaignState;
        AppLogger.verbose(new StringBuilder("InApp_5.2.1_InAppEvaluator isCampaignEligibleForDisplay() : Evaluating campaign: ")
                .append(meta.campaignId).append("\n Campaign meta: ").append(meta).append("\n Campaign state: ").append(state).toString());
        if (!InAppUtils.isSupportedOrientation(screenOrientation, meta.supportedOrientations)) {
            AppLogger.info(new StringBuilder("InApp_5.2.1_InAppEvaluator isCampaignEligibleForDisplay() : Cannot show campaign: ")
                    .append(meta.campaignId).append(" current screen orientation: ").append(screenOrientation).append(" supported orientations : ")
                    .append(meta.supportedOrientations.toString()).append("reason: in-app is not supported on current orientation.").toString());
            return DisplayRestriction.ORIENTATION_NOT_SUPPORTED;
        }
        // Every campaign is blocked on screens listed in the config's inApp.activityNames; a null
        // set blocks none.
        Set<String> blockedScreens = SdkConfig.getInstance().inApp.activityNames;
        boolean canShowOnScreen;
        if (blockedScreens != null && blockedScreens.contains(screenName)) {
            AppLogger.info("InApp_5.2.1_InAppEvaluator canShowInAppOnActivity() : reason: in-app blocked on screen. Screen Name: "
                    + screenName);
            canShowOnScreen = false;
        } else {
            canShowOnScreen = true;
        }
        if (!canShowOnScreen) {
            LogHelper.logConcatenated(new StringBuilder("InApp_5.2.1_InAppEvaluator isCampaignEligibleForDisplay() : Cannot show campaign: "), meta.campaignId, "reason: in-app blocked on screen.");
            return DisplayRestriction.BLOCKED_ON_SCREEN;
        }
        AppLogger.verbose("InApp_5.2.1_InAppEvaluator isCampaignEligibleForDisplay() : InApp Blocked on screen check passed.");
        // The check fails until the global gap since the last in-app showing has passed, unless
        // the campaign ignores that gap. With lastShowTime 1000, globalDelay 60 and currentTime
        // 1050, 1060 > 1050, so the check fails. At currentTime 1060 it passes, because the test
        // is strictly greater.
        if (delayState.lastShowTime + delayState.globalDelay > delayState.currentTime && !meta.deliveryControl.frequencyCapping.ignoreGlobalDelay) {
            LogHelper.logConcatenated(new StringBuilder("InApp_5.2.1_InAppEvaluator isCampaignEligibleForDisplay() : Cannot show campaign: "), meta.campaignId, "reason: global delay failure");
            return DisplayRestriction.GLOBAL_DELAY;
        }
        AppLogger.verbose("InApp_5.2.1_InAppEvaluator isCampaignEligibleForDisplay() : Global minimum delay check passed.");
        // An expiry equal to the current time still passes; only a strictly earlier expiry fails.
        if (meta.expiryTime < delayState.currentTime) {
            LogHelper.logConcatenated(new StringBuilder("InApp_5.2.1_InAppEvaluator isCampaignEligibleForDisplay() : Cannot show campaign: "), meta.campaignId, "reason: campaign expired");
            return DisplayRestriction.EXPIRY;
        }
        AppLogger.verbose("InApp_5.2.1_InAppEvaluator isCampaignEligibleForDisplay() : Campaign expiry check passed.");
        // A null screen rule lets the campaign show on any screen; otherwise the screen name must
        // match exactly.
        String onlyScreen = meta.displayControl.rules.screenName;
        if (onlyScreen != null && !onlyScreen.equals(screenName)) {
            LogHelper.logConcatenated(new StringBuilder("InApp_5.2.1_InAppEvaluator isCampaignEligibleForDisplay() : Cannot show campaign: "), meta.campaignId, "reason: cannot show in-app on this screen");
            return DisplayRestriction.INVALID_SCREEN;
        }
        AppLogger.verbose("InApp_5.2.1_InAppEvaluator isCampaignEligibleForDisplay(): Show only in screen check has passed ");
        Set<String> campaignContexts = meta.displayControl.rules.contexts;
        // A campaign with no required contexts skips this check. Otherwise at least one of the
        // caller's contexts must be in its set, so a null or empty caller list fails.
        if (campaignContexts != null && !campaignContexts.isEmpty()) {
            if (contexts == null) {
                return DisplayRestriction.INVALID_CONTEXT;
            }
            Set<String> requiredContexts = meta.displayControl.rules.contexts;
            boolean hasMatchingContext = false;
            for (String context : contexts) {
                if (requiredContexts.contains(context)) {
                    hasMatchingContext = true;
                    break;
                }
            }
            if (!hasMatchingContext) {
                LogHelper.logConcatenated(new StringBuilder("InApp_5.2.1_InAppEvaluator isCampaignEligibleForDisplay() : Cannot show campaign: "), meta.campaignId, "reason: current contextList not as");
                return DisplayRestriction.INVALID_CONTEXT;
            }
        }
        AppLogger.verbose("InApp_5.2.1_InAppEvaluator isCampaignEligibleForDisplay(): Context check has passed.");
        // A campaign the user has already clicked is shown again only when it is persistent.
        if (!meta.deliveryControl.persistent && state.isClicked) {
            LogHelper.logConcatenated(new StringBuilder("InApp_5.2.1_InAppEvaluator isCampaignEligibleForDisplay() : Cannot show campaign: "), meta.campaignId, " reason: already clicked and campaign is not persistent");
            return DisplayRestriction.PERSISTENT;
        }
        AppLogger.verbose("InApp_5.2.1_InAppEvaluator isCampaignEligibleForDisplay(): Persistent check passed.");
        long maxCount = meta.deliveryControl.frequencyCapping.maxCount;
        // A maxCount of zero or less means there is no cap. With maxCount 3, a campaign already
        // shown 3 times fails.
        if (maxCount > 0 && state.showCount >= maxCount) {
            LogHelper.logConcatenated(new StringBuilder("InApp_5.2.1_InAppEvaluator isCampaignEligibleForDisplay() : Cannot show campaign: "), meta.campaignId, "reason: already shown max times");
            return DisplayRestriction.MAX_COUNT;
        }
        AppLogger.verbose("InApp_5.2.1_InAppEvaluator isCampaignEligibleForDisplay(): Max count check passed.");
        // If a campaign was shown at 500 with minimumDelay 100, it fails until currentTime reaches
        // 600.
        if (state.lastShowTime + meta.deliveryControl.frequencyCapping.minimumDelay > delayState.currentTime) {
            LogHelper.logConcatenated(new StringBuilder("InApp_5.2.1_InAppEvaluator isCampaignEligibleForDisplay() : Cannot show campaign: "), meta.campaignId, "reason: minimum delay between same campaign");
            return DisplayRestriction.CAMPAIGN_DELAY;
        }
        AppLogger.verbose("InApp_5.2.1_InAppEvaluator isCampaignEligibleForDisplay(): Minimum delay between same campaign check passed.");
        return DisplayRestriction.SUCCESS;
    }

    /**
     * BundleLogger.isEmptyString decides the empty case. Otherwise each character must pass
     * PhoneNumberUtils.isDialable, so "555-1234" fails on the hyphen while "+15551234" passes.
     */
    public boolean isDialable(String number) {
        if (BundleLogger.isEmptyString(number)) {
            return false;
        }
        for (int i = 0; i < number.length(); i++) {
            if (!PhoneNumberUtils.isDialable(number.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reads columns 0 and 1 as longs, 2 as a string and 3 as JSON text. Invalid JSON in column 3
     * throws JSONException.
     */
    public PayloadRecord cursorToPayloadRecord(Cursor cursor) throws JSONException {
        return new PayloadRecord(cursor.getLong(0), cursor.getLong(1), cursor.getString(2), new JSONObject(cursor.getString(3)));
    }

    public ContentValues payloadRecordToContentValues(PayloadRecord record) {
        ContentValues contentValues = new ContentValues();
        long id = record.id;
        // When id is -1, the _id column is left out of the values; any other id, zero included, is
        // written.
        if (id != -1) {
            contentValues.put("_id", Long.valueOf(id));
        }
        contentValues.put("timestamp", Long.valueOf(record.timestamp));
        contentValues.put("request_id", record.requestId);
        contentValues.put("payload", record.payload.toString());
        return contentValues;
    }

    public CampaignMeta cursorToCampaignMeta(Cursor cursor) throws JSONException {
        // Column 10 holds the meta as JSON. When it is empty, a bare meta is built from the
        // campaign id in column 1, with zero times and null for every other field.
        String string = cursor.getString(10);
        if (BundleLogger.isEmptyString(string)) {
            String campaignId = cursor.getString(1);
            return new CampaignMeta(campaignId, null, 0L, 0L, null, null, null, null, null, null, null);
        }
        return CampaignMeta.fromJson(new JSONObject(string));
    }

    public void dialNumber(Context context, String number) {
        Intent intent = new Intent("android.intent.action.DIAL");
        // Uri.encode escapes characters such as '#' and spaces so they survive inside the tel:
        // URI. ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        intent.setData(Uri.parse(new StringBuilder("tel:").append(Uri.encode(number)).toString()));
        context.startActivity(intent);
    }

    /**
     * Writes the fields that cursorToCampaign reads back, storing the state and meta as JSON text.
     * Priority and last update time are copied out of the meta.
     */
    public ContentValues campaignToContentValues(InAppCampaign campaign) {
        ContentValues contentValues = new ContentValues();
        long id = campaign.id;
        if (id != -1) {
            contentValues.put("_id", Long.valueOf(id));
        }
        contentValues.put("campaign_id", campaign.campaignMeta.campaignId);
        contentValues.put("type", campaign.campaignType);
        contentValues.put("status", campaign.status);
        contentValues.put("state", CampaignState.toJson(campaign.campaignState).toString());
        contentValues.put("priority", Long.valueOf(campaign.campaignMeta.deliveryControl.priority));
        contentValues.put("last_updated_time", Long.valueOf(campaign.campaignMeta.lastUpdatedTime));
        contentValues.put("template_type", campaign.campaignMeta.templateType);
        contentValues.put("deletion_time", Long.valueOf(campaign.deletionTime));
        contentValues.put("last_received_time", Long.valueOf(campaign.lastReceivedTime));
        contentValues.put("campaign_meta", CampaignMeta.toJson(campaign.campaignMeta).toString());
        return contentValues;
    }

    /**
     * Wraps a plain-text ACTION_SEND in a chooser titled "Share via", so the user picks the
     * receiving app.
     */
    public void shareText(Context context, String text) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.TEXT", text);
        context.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
