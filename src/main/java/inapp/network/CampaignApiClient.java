/*
 * Implements both campaign calls as POST requests built by RequestFactory and sent with
 * RestClient, then parses the replies into response objects. Each method has two stages. In the
 * first it builds and executes the request; any Exception there is logged under sdkInstance's tag
 * and leaves the response null. The second stage parses the reply and accepts only status 200 with
 * a non-empty body. Every other outcome, including a parse Exception logged under the parser's
 * tag, yields a failure response built with false, null and 2, so neither method passes an
 * Exception to its caller.
 */
package inapp.network;


import app.api2.ApiManager;

import app.moengage.events.MoEngageEventTracker;

import app.util2.NullChecks;

import network.NetworkResponse;

import network.RestClient;
import network.PreparedRequest;
import network.RequestBuilder;

import campaign.CampaignPayload;
import sync.SyncConfig;
import sync.SyncData;

import apimodel.CampaignSyncRequest;
import apimodel.CampaignSyncResponse;
import apimodel.UserInSegmentData;
import apimodel.UserInSegmentRequest;
import apimodel.UserInSegmentResponse;

import logging.AppLogger;

import utils.BundleLogger;
import utils.RequestFactory;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

import parsing.CampaignParser;

public final class CampaignApiClient implements CampaignApi {
    public final MoEngageEventTracker sdkInstance;
    public final CampaignParser parser;

    @Override
    public CampaignSyncResponse syncCampaigns(CampaignSyncRequest request) {
        CampaignParser parser = this.parser;
        MoEngageEventTracker sdkInstance = this.sdkInstance;
        NetworkResponse response;
        try {
            // Targets the sync path relative to the base URI, with the request's appId passed to
            // RequestFactory.
            RequestBuilder builder = RequestFactory.createRequest(RequestFactory.getBaseUriBuilder().appendEncodedPath("v1/sdk-trigger/sync").build(), RequestBuilder.Method.POST, (String) request.appId);
            JSONArray campaignIds = new JSONArray();
            if (!request.campaignIds.isEmpty()) {
                for (String campaignId : request.campaignIds) {
                    campaignIds.put(campaignId);
                }
            }
            // body.service is used as a JSONObject. For lastSyncTime 1000 and ids a and b, it ends
            // as {last_sync_time: 1000, campaign_ids: [a, b], query_params: {..., device_tz: tz}}.
            ApiManager body = new ApiManager(10);
            long lastSyncTime = request.lastSyncTime;
            ((JSONObject) body.service).put("last_sync_time", lastSyncTime);
            ((JSONObject) body.service).put("campaign_ids", campaignIds);
            // The request's own query-params object is changed in place by adding device_tz, then
            // nested into the body.
            ApiManager queryParams = (ApiManager) request.params.apiManager;
            String deviceTz = request.deviceTz;
            ((JSONObject) queryParams.service).put("device_tz", deviceTz);
            JSONObject queryParamsJson = (JSONObject) queryParams.service;
            ((JSONObject) body.service).put("query_params", queryParamsJson);
            builder.body = (JSONObject) body.service;
            PreparedRequest prepared = builder.build();
            response = new RestClient(prepared).execute();
        } catch (Exception e) {
            AppLogger.error(sdkInstance.tag + " syncCampaign() : ", e);
            response = null;
        }

        CampaignSyncResponse parsed;
        try {
            // Status must be exactly 200. Any other code, a null response from the first stage, or
            // an empty body goes straight to the failure response.
            if (response != null && response.statusCode == 200 && !BundleLogger.isNullOrEmpty((String) response.body)) {
                AppLogger.verbose(parser.tag + " parseSyncResponse() : Parsing response.");
                String body = (String) response.body;
                JSONObject responseJson = new JSONObject(body);
                // getLong and getJSONArray throw when their key is absent or has the wrong type,
                // and the catch turns that into the failure response.
                long minDelay = responseJson.getLong("min_delay_across_campaigns");
                SyncConfig config = parser.parseSyncConfig(responseJson);
                JSONArray campaignsJson = responseJson.getJSONArray("campaigns");
                NullChecks.checkNotNullMessage(campaignsJson, "responseJson.getJSONArra\u2026                        )");
                // The parsed campaigns are wrapped with the minimum delay and the sync config into
                // SyncData for a success response.
                List<CampaignPayload> campaigns = parser.parseCampaigns(campaignsJson);
                SyncData syncData = new SyncData(minDelay, config, campaigns);
                parsed = new CampaignSyncResponse(true, syncData);
            } else {
                parsed = new CampaignSyncResponse(false, null, 2);
            }
        } catch (Exception e) {
            AppLogger.error(parser.tag + " parseSyncResponse() : ", e);
            parsed = new CampaignSyncResponse(false, null, 2);
        }

        return parsed;
    }

    @Override
    public UserInSegmentResponse checkUserInSegment(UserInSegmentRequest request) {
        CampaignParser parser = this.parser;
        MoEngageEventTracker sdkInstance = this.sdkInstance;
        NetworkResponse response;
        try {
            RequestBuilder builder = RequestFactory.createRequest(RequestFactory.getBaseUriBuilder().appendEncodedPath("v1/sdk-trigger/user-in-segment").build(), RequestBuilder.Method.POST,
                    (String) request.appId);
            // The request's payload object is reused, so campaign_id and query_params are written
            // into the caller's JSONObject. A null payload is replaced by a fresh one.
            JSONObject body = request.payload;
            if (body == null) {
                body = new JSONObject();
            }
            body.put("campaign_id", request.campaignId);
            ApiManager queryParams = (ApiManager) request.params.apiManager;
            String deviceTz = request.deviceTz;
            ((JSONObject) queryParams.service).put("device_tz", deviceTz);
            body.put("query_params", (JSONObject) queryParams.service);
            builder.body = body;
            response = new RestClient(builder.build()).execute();
        } catch (Exception e) {
            AppLogger.error(sdkInstance.tag + " uisRequest() : ", e);
            response = null;
        }

        UserInSegmentResponse parsed;
        try {
            if (response != null && response.statusCode == 200 && !BundleLogger.isNullOrEmpty((String) response.body)) {
                JSONObject responseJson = new JSONObject((String) response.body);
                JSONObject payload;
                // Missing flags default to false, and a missing or non-object payload becomes an
                // empty JSONObject, so only a body that fails to parse as a JSON object reaches
                // the catch.
                UserInSegmentData data = new UserInSegmentData(responseJson.optBoolean("user_in_segment", false),
                        responseJson.optBoolean("show_notification", false),
                        (payload = responseJson.optJSONObject("payload")) == null ? new JSONObject() : payload);
                parsed = new UserInSegmentResponse(true, data);
            } else {
                parsed = new UserInSegmentResponse(false, null, 2);
            }
        } catch (Exception e) {
            AppLogger.error(parser.tag + " parseUisResponse() : ", e);
            parsed = new UserInSegmentResponse(false, null, 2);
        }

        return parsed;
    }

    /**
     * The parser's tag labels parse errors, while sdkInstance's tag labels request errors.
     */
    public CampaignApiClient(MoEngageEventTracker sdkInstance) {
        this.sdkInstance = sdkInstance;
        this.parser = new CampaignParser(1);
    }
}
