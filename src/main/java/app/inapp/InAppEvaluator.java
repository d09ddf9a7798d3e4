/*
 * Decides whether a general campaign may be shown at a given trigger time, and builds the JSON
 * bodies for device registration and remote log upload. The show check stops at the first failed
 * condition and logs why. The two builders read only their request argument, and the methods share
 * only the tag the constructor picks.
 */
package app.inapp;

import api.request.DeviceAddRequest;


import app.api2.ApiManager;

import app.inapp2.LogHelper;

import campaign.CampaignPayload;

import campaign.CampaignState;

import campaign.DeliveryControl;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

import logging.AppLogger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import remotelog.RemoteLog;
import remotelog.RemoteLogRequest;

import utils.BundleLogger;

import v2.SdkRetryPolicy;

public class InAppEvaluator {
    /**
     * Set once by the constructor from its int argument and used as the prefix of log messages.
     */
    public final String tag;

    /**
     * Checks type, expiry and active status, freshness, minimum delay and show count in that
     * order, comparing each against triggerTime in the units of the campaign's stored times.
     */
    public boolean canShowTriggerMessage2(CampaignPayload messagePayload, long minimumUpdateInterval, long triggerTime) {
        Intrinsics.checkNotNullParameter(messagePayload, "campaign");
        if (!Intrinsics.areEqual(messagePayload.campaignType, "general")) {
            AppLogger.debug(tag + " canShowTriggerMessage() : " + messagePayload.campaignId + " is not of type general. Cannot show");
            return false;
        }
        if (messagePayload.expiryTime < triggerTime || !Intrinsics.areEqual(messagePayload.status, "active")) {
            LogHelper.logConcatenated(new StringBuilder().append(tag).append(" canShowTriggerMessage() : "), messagePayload.campaignId, " is no longer active cannot show");
            return false;
        }
        CampaignState stats = messagePayload.state;
        // A zero interval turns this check off; otherwise, with lastUpdatedTime 1000, interval 200
        // and triggerTime 1300, 1200 < 1300 marks the campaign as stale.
        if ((stats.lastUpdatedTime + minimumUpdateInterval) < triggerTime && minimumUpdateInterval != 0L) {
            LogHelper.logConcatenated(new StringBuilder().append(tag).append(" canShowTriggerMessage() : "), messagePayload.campaignId, " has not been updated in a while. Cannot show without update");
            return false;
        }
        DeliveryControl limits = messagePayload.deliveryControl;
        long lastShownTime = stats.lastShowTime;
        long recencyLimit = limits.minimumDelay;
        // With lastShowTime 1000, minimumDelay 500 and triggerTime 1400, 1500 > 1400 blocks the
        // show; at triggerTime 1500 it passes, since equality is allowed.
        if (lastShownTime + recencyLimit > triggerTime) {
            LogHelper.logConcatenated(new StringBuilder().append(tag).append(" canShowTriggerMessage() : "), messagePayload.campaignId, " was shown recently. Cannot show now");
            return false;
        }
        // The check uses >=, so with maxShowCount 3 a showCount of 3 already blocks and the
        // campaign is shown at most three times.
        long shownCount = stats.showCount;
        // -9090909 marks a count that is not limited
        if (limits.maxShowCount != -9090909L && shownCount >= limits.maxShowCount) {
            LogHelper.logConcatenated(new StringBuilder("canShowTriggerMessage() : "), messagePayload.campaignId, " has been shown maximum number of times. Cannot be shown again");
            return false;
        }
        return true;
    }

    /**
     * When the payload's device info object is present, meta and query_params are written into
     * that same object; a new object is made only when it is null.
     */
    public JSONObject buildRequestJson(DeviceAddRequest request) throws JSONException {
        JSONObject json = request.deviceAddPayload.deviceInfo;
        if (json == null) {
            json = new JSONObject();
        }

        SdkRetryPolicy requestMeta = request.deviceAddPayload.sdkMeta;
        Objects.requireNonNull(requestMeta);
        JSONObject meta = new JSONObject();
        meta.put("bid", requestMeta.batchId).put("request_time", requestMeta.requestTime).put("dev_pref", requestMeta.devicePreferences);

        json.put("meta", meta);
        json.put("query_params", request.deviceAddPayload.queryParams);
        return json;
    }

    /**
     * Each ApiManager made with 10 is used through its service field as the JSONObject being
     * built, and the request's queryParams is read the same way.
     */
    public JSONObject buildRemoteLogJson(RemoteLogRequest rl) throws JSONException {
        ApiManager bodyBuilder = new ApiManager(10);
        JSONObject queryParams = (JSONObject) ((ApiManager) rl.queryParams).service;
        ((JSONObject) bodyBuilder.service).put("query_params", queryParams);

        JSONArray logArray = new JSONArray();
        for (RemoteLog remoteLog : rl.remoteLogs) {
            JSONObject json;
            // An exception while building one entry is logged and drops only that entry; the
            // remaining logs are still added.
            try {
                ApiManager lakeFieldsBuilder = new ApiManager(10);
                ((JSONObject) lakeFieldsBuilder.service).put("msg", remoteLog.logData.message);
                if (!BundleLogger.isNullOrEmpty(remoteLog.logData.stackTrace)) {
                    ((JSONObject) lakeFieldsBuilder.service).put("trace", remoteLog.logData.stackTrace);
                }
                ApiManager logBuilder = new ApiManager(10);
                ((JSONObject) logBuilder.service).put("log_type", remoteLog.logType);
                ((JSONObject) logBuilder.service).put("sent_time", remoteLog.sentTime);
                ((JSONObject) logBuilder.service).put("lake_fields", (JSONObject) lakeFieldsBuilder.service);
                json = (JSONObject) logBuilder.service;
            } catch (Exception e) {
                AppLogger.error(tag + " remoteLogToJson() : ", e);
                json = null;
            }

            // Null or empty objects are skipped, so logs may be an empty array, but the key is
            // still written.
            if (json != null && json.length() != 0) {
                logArray.put(json);
            }
        }

        ((JSONObject) bodyBuilder.service).put("logs", logArray);

        JSONObject body = (JSONObject) bodyBuilder.service;
        Intrinsics.checkNotNullExpressionValue(body, "bodyBuilder.build()");
        return body;
    }

    /**
     * 1 selects the in-app listener tag, 2 the evaluator tag, and any other value, such as the 0
     * passed when the core config is created, the core tag.
     */
    public InAppEvaluator(int i) {
        if(i != 1) {
            if(i != 2) {
                this.tag = "Core_ApiManager";
                return;
            }
            this.tag = "RTT_1.2.00_Evaluator";
            return;
        }
        this.tag = "InApp_5.2.1_InAppMessageListener";
    }
}
