/*
 * Turns campaign network responses into campaign objects, and shows or schedules push
 * notifications for stored campaigns. campaignFromResponse picks a parser from the response's
 * "inapp_type". A notification with a positive delivery delay goes to an AlarmManager alarm that
 * targets RttReceiver; otherwise it goes to dispatchNotification, either directly or through
 * showOfflineNotification2, which first checks a do-not-disturb window. dispatchNotification,
 * showOfflineNotification2 and updateAndShowCampaign share one TriggerProcessor, created lazily in
 * RttInstanceProvider.instance, whose storage holds campaigns, the DND window and the last-check
 * time.
 */
package inapp.notification

import android.app.AlarmManager
import android.content.Context
import android.content.Intent

import androidx.appcompat.widget.z_2

import app.moengage.events.MoEngageEventTracker

import app.util.AppUtils

import campaign.CampaignPayload

import com.moe.pushlibrary.MoEHelper
import com.moengage.inapp.internal.exceptions.ParseException
import com.moengage.rtt.internal.RttReceiver

import app.sdkconfig.SdkConfig

import triggers.TriggerProcessor

import campaign.InAppType

import engagement.rules.ConditionEvaluator

import rtt.RttInstanceProvider

import java.util.Calendar
import java.util.TimeZone

import kotlin.NoWhenBranchMatchedException

import logging.AppLogger

import campaign.CampaignBase
import model.InAppCampaign
import model.SelfHandledCampaign

import network.NetworkResponse

import org.json.JSONException
import org.json.JSONObject

import parsing.CampaignParser

import notification.PushMessageHandler

import inapp.network.CampaignApiClient

import response.CampaignResult

import solver.LogHelper

import triggerstore.TriggerStorage

import utils.BundleLogger

class CampaignHandler {

    /**
     * 3 marks an instance built from a tag string; toString uses this value to pick its format.
     */
    val type: Int

    val tag: String

    constructor(tag: String) {
        // Any tag-built instance gets type 3, so toString returns "<tag>" for it.
        type = 3
        this.tag = tag
    }

    constructor(type: Int) {
        this.type = type
        // Type 1 and type 2 each get a fixed tag, and every other number, 3 included, gets the
        // core parser tag.
        tag = when (type) {
            1    -> "InApp_5.2.1_Parser"
            2    -> "RTT_1.2.00_PushProcessor"
            else -> "Core_ResponseParser"
        }
    }

    fun campaignFromResponse(response: NetworkResponse?): CampaignResult {
        // A missing response maps to status 999 with empty data, so callers always receive a
        // result and never null.
        if (response == null) {
            return CampaignResult(999, "")
        }

        val statusCode = response.statusCode
        // A non-200 status is passed through with the response's error message, or an empty string
        // when it has none.
        if (statusCode != 200) {
            return CampaignResult(statusCode, response.errorMessage as String? ?: "")
        }

        try {
            // Even with status 200, a null body returns the status and error message and skips
            // parsing.
            val data = response.body as String? ?: return CampaignResult(statusCode, response.errorMessage as String? ?: "")
            val jsonObj = JSONObject(data)
            // Dispatch is by enum ordinal, so the first InAppType constant goes to the in-app
            // parser and the second to the template parser. Any later constant throws, which the
            // catch below turns into the error result.
            val campaign: CampaignBase = when (InAppType.valueOf(jsonObj.getString("inapp_type")).ordinal) {
                0    -> parseInAppPayload(jsonObj)
                1    -> parseTemplateCampaign(jsonObj)
                else -> throw NoWhenBranchMatchedException()
            }
            return CampaignResult(statusCode, data, campaign, false)
        } catch (e: Exception) {
            AppLogger.error("$tag campaignFromJson() ", e)
        }
        // Reached only after a caught exception: an unknown type name, a missing key or a parser
        // failure all end here with empty data and the fourth argument set to true.
        return CampaignResult(statusCode, "", null, true)
    }

    @Throws(ParseException::class, JSONException::class)
    fun parseInAppPayload(jsonObj: JSONObject): InAppCampaign {
        return CampaignParser().parseInApp(jsonObj)
    }

    @Throws(ParseException::class, JSONException::class)
    fun parseTemplateCampaign(jsonObj: JSONObject): SelfHandledCampaign {
        val campaignParser = CampaignParser()
        // Only the exact string "SELF_HANDLED" takes the self-handled parser; any other
        // template_type, including a differently cased one, is parsed as a regular template.
        return if ("SELF_HANDLED" == jsonObj.getString("template_type")) {
            campaignParser.parseSelfHandled(jsonObj)
        } else {
            campaignParser.parseTemplate(jsonObj)
        }
    }

    fun trackCampaignScheduled(context: Context, payload: CampaignPayload) {
        val properties = z_2(12)
        properties.n("campaign_id", payload.campaignId)
        properties.E()
        MoEHelper.getInstance(context).o("DT_CAMPAIGN_SCHEDULED", properties)
    }

    fun scheduleNotification2(context: Context, campaignPayload: CampaignPayload, isOffline: Boolean) {
        try {
            AppLogger.verbose("$tag scheduleNotification() : Scheduling Notification ${campaignPayload}")
            if (campaignPayload.payload == null) {
                return
            }
            // The scheduled event is recorded before the intent and alarm are built, so a later
            // failure here is only logged and the event stays recorded.
            trackCampaignScheduled(context, campaignPayload)

            val intent = Intent(context, RttReceiver::class.java)
            intent.action = "MOE_ACTION_SHOW_NOTIFICATION"
            intent.putExtra("MOE_CAMPAIGN_ID", campaignPayload.campaignId)
            intent.putExtra("MOE_NOTIFICATION_PAYLOAD", campaignPayload.payload.toString())
            intent.putExtra("isOffline", isOffline)

            // The request code comes from the current time, so alarms scheduled in different
            // milliseconds get separate PendingIntents.
            val requestId = System.currentTimeMillis().toInt()
            val pendingIntent = AppUtils.getServicePendingIntent(context, requestId, intent)
            val alarm = context.getSystemService("alarm") as AlarmManager
            // This is AlarmManager.set with type 0 (RTC_WAKEUP), firing at wall-clock now plus the
            // delay, for example 60000 ms from now for a delay of 60000.
            alarm[0, System.currentTimeMillis() + campaignPayload.deliveryControl.delay] = pendingIntent
        } catch (e: Exception) {
            AppLogger.error("$tag scheduleNotification() : ", e)
        }
    }

    fun processOfflineNotification2(context: Context, campaignPayload: CampaignPayload) {
        try {
            if (campaignPayload.deliveryControl.delay > 0) {
                // Passing true lets RttReceiver get isOffline=true, so a delayed offline campaign
                // stays distinguishable from one scheduled by showNotification2, which passes
                // false.
                scheduleNotification2(context, campaignPayload, true)
            } else {
                showOfflineNotification2(context, campaignPayload)
            }
        } catch (e: Exception) {
            AppLogger.error("$tag processOfflineNotification() : ", e)
        }
    }

    fun showNotification2(context: Context, campaignPayload: CampaignPayload, isOffline: Boolean = false) {
        AppLogger.verbose("$tag showNotification() : $campaignPayload")
        if (campaignPayload.payload == null) {
            LogHelper.appendAndLog(StringBuilder(), tag, " showNotification() : Campaign payload is null or empty")
            return
        }

        // Scheduling returns here, so the dispatch below runs only when there is no delay.
        if (campaignPayload.deliveryControl.delay > 0) {
            scheduleNotification2(context, campaignPayload, false)
            return
        }
        dispatchNotification(context, campaignPayload)
    }

    fun dispatchNotification(context: Context, campaignPayload: CampaignPayload) {
        val bundle = BundleLogger.toBundle(campaignPayload.payload)
        // When the payload cannot be turned into a Bundle, nothing is shown and the campaign state
        // is left unchanged.
        if (bundle != null) {
            val display = PushMessageHandler.getInstance()
            display.show(context, bundle)

            // Lazily created shared instance
            val controller = RttInstanceProvider.instance ?: synchronized(RttInstanceProvider::class.java) {
                // Checking the instance again inside the lock means a second thread that waited
                // does not build a second TriggerProcessor.
                val current = RttInstanceProvider.instance ?: TriggerProcessor(
                    CampaignApiClient(MoEngageEventTracker(3)),
                    TriggerStorage(context, SdkConfig.getConfig()),
                    ConditionEvaluator(10),
                    SdkConfig.getConfig()
                )
                RttInstanceProvider.instance = current
                current
            }
            val currentTimeMillis = System.currentTimeMillis()
            controller.storage.updateLastCheck(currentTimeMillis)

            campaignPayload.state.lastShowTime = currentTimeMillis
            // The last-show time and show count change only after display, and the campaign is
            // then saved so storage keeps the new count.
            campaignPayload.state.showCount++

            controller.storage.saveCampaign(campaignPayload)
        }
    }

    @Throws(JSONException::class)
    fun showOfflineNotification2(context: Context, campaignPayload: CampaignPayload) {
        AppLogger.verbose("$tag showOfflineNotification() : Will try to show notification offline. $campaignPayload")
        if (campaignPayload.payload == null) {
            return
        }
        // The hour and minute are read in GMT, so the stored DND bounds are compared against GMT
        // time and not the device's local time.
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"))

        // Lazily created shared instance
        val controller = RttInstanceProvider.instance ?: synchronized(RttInstanceProvider::class.java) {
            val current = RttInstanceProvider.instance ?: TriggerProcessor(
                CampaignApiClient(MoEngageEventTracker(3)),
                TriggerStorage(context, SdkConfig.getConfig()),
                ConditionEvaluator(10),
                SdkConfig.getConfig()
            )
            RttInstanceProvider.instance = current
            current
        }
        val st = controller.storage.getDndTime()
        val curhh = calendar.get(Calendar.HOUR_OF_DAY)
        val curmm = calendar.get(Calendar.MINUTE)
        val payload = campaignPayload.payload
        // Shown only for a non-empty payload with the config flag set and the current GMT time outside the DND window
        var shouldSuppress = true
        if (payload != null && payload.length() != 0 && campaignPayload.deliveryControl.respectDnd) {
            var isInRange = false

            val start = st.start
            val end = st.end

            // -1 for either bound, both bounds 0, or equal bounds all count as no window, so
            // isInRange stays false and the notification is shown.
            if (end != -1L && start != -1L && (start != 0L || end != 0L) && end != start) {
                var starthh = 0
                var startmin = 0
                if (start != 0L) {
                    // Bounds are packed as HHMM. For example, 2230 gives starthh 22 and startmin
                    // 30.
                    startmin = start.toInt() % 100
                    starthh = start.toInt() / 100
                }
                var endhh = 0
                var endmin = 0
                if (end != 0L) {
                    endmin = end.toInt() % 100
                    endhh = end.toInt() / 100
                }

                // A window that crosses midnight. With start 2230 and end 0700, 23:10 is in range
                // because 22 < 23, and 12:00 is out of range.
                if (starthh > endhh) {
                    isInRange = starthh < curhh || endhh > curhh
                    if (starthh == curhh) {
                        if (curmm >= startmin) isInRange = true
                    }
                    if (endhh == curhh && curmm <= endmin) {
                        isInRange = true
                    }
                } else if (starthh < endhh) {
                    // A window within one day. With start 0900 and end 1700, 12:00 is in range; at
                    // 09:15 the start-hour check sets it because 15 >= 0.
                    isInRange = curhh > starthh && curhh < endhh
                    if (starthh == curhh) {
                        if (curmm >= startmin) isInRange = true
                    }
                    if (endhh == curhh && curmm <= endmin) {
                        isInRange = true
                    }
                } else if (starthh == endhh && curhh == starthh && curmm >= startmin && curmm <= endmin) {
                    isInRange = true
                }
            }
            if (!isInRange) {
                shouldSuppress = false
            }
        }

        if (shouldSuppress) {
            return
        }
        // The payload is marked before display, so the Bundle built by dispatchNotification
        // carries shownOffline.
        campaignPayload.payload?.put("shownOffline", true)

        val gcmCampaignId = campaignPayload.payload?.getString("gcm_campaign_id")
        if (gcmCampaignId != null) {
            // The stored id gets "DTSDK" and the current millis appended, for example "abc"
            // becomes "abcDTSDK<millis>". The event below still reports the original "abc".
            campaignPayload.payload?.put("gcm_campaign_id", StringBuilder(gcmCampaignId).append("DTSDK").append(System.currentTimeMillis()).toString())
            val properties = z_2(12)
            properties.n("gcm_campaign_id", gcmCampaignId)
            properties.E()
            MoEHelper.getInstance(context).o("NOTIFICATION_OFFLINE_MOE", properties)
            dispatchNotification(context, campaignPayload)
        }
    }

    @Throws(JSONException::class)
    fun updateAndShowCampaign(
        context: Context,
        campaignId: String,
        payload: String,
        shouldShowOffline: Boolean
    ) {
        // A null or empty id or payload stops here, before the shared processor is created.
        if (BundleLogger.isNullOrEmpty(campaignId) || BundleLogger.isNullOrEmpty(payload)) {
            return
        }

        // Lazily created shared instance
        val controller = RttInstanceProvider.instance ?: synchronized(RttInstanceProvider::class.java) {
            val current = RttInstanceProvider.instance ?: TriggerProcessor(
                CampaignApiClient(MoEngageEventTracker(3)),
                TriggerStorage(context, SdkConfig.getConfig()),
                ConditionEvaluator(10),
                SdkConfig.getConfig()
            )
            RttInstanceProvider.instance = current
            current
        }
        val store = controller.storage
        // A campaign id that storage does not know is dropped silently.
        val campaignPayload = store.getCampaign(campaignId) ?: return

        // A campaign whose expiry time has passed is not shown, even if the new payload is valid.
        if (campaignPayload.expiryTime < System.currentTimeMillis()) {
            return
        }

        // The new payload replaces the stored one before display. Malformed JSON throws
        // JSONException to the caller, and nothing is shown.
        campaignPayload.payload = JSONObject(payload)
        if (shouldShowOffline) {
            showOfflineNotification2(context, campaignPayload)
        } else {
            dispatchNotification(context, campaignPayload)
        }
    }

    override fun toString(): String {
        return when {
            // Only type-3 instances print their tag; the others use the default Object form.
            type != 3 -> super.toString()
            else -> "<$tag>"
        }
    }

}
