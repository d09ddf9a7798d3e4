/*
 * Sends analytics events through AnalyticsManager.INSTANCE. Each event's attributes start from a
 * map of business fields read from the saved user config, and each logging method then adds its
 * own keys. logEntryEvent reads the "IS_FIRST_ENTRY_ADDED" preference. While that flag is unset
 * and the event is "Added New Entry", it first calls firstEntryTrack, which logs two extra events
 * and then sets the flag, so that path runs once for each stored preferences file. The destination
 * flags are set from the event name or the arguments; the other methods use trackEvent's defaults.
 */
package app.analytics4

import app.business.model.UserConfig
import android.content.Context
import androidx.core.os.bundleOf
import com.pelvonor.quatedex.common.model.EntrySale
import app.callback.JsonParser
import app.analytics6.AnalyticsManager

object AnalyticsTracker {

    /**
     * Parses the "KEY_USER_CONFIG" JSON from "MyPREFERENCES" again on every call and returns a new
     * map, so callers can add keys without touching other events. If the parsed config, its
     * userInfo or its business is null, the map is empty.
     */
    fun buildUserProperties(context: Context): HashMap<String, Any?> {
        return hashMapOf<String, Any?>().apply {
            val userConfig = JsonParser.fromJson(
                context.getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE)
                    .getString("KEY_USER_CONFIG", null),
                UserConfig::class.java
            ) as UserConfig?
            userConfig?.userInfo?.business?.let { business ->
                put("business_name", business.name)
                put("business_id", business.id)
            }
        }
    }

    fun logEvent(
        context: Context,
        eventName: String,
        source: String?,
        type: String,
        isForMoEngage: Boolean = false,
        isForFireBase: Boolean = false
    ) {
        AnalyticsManager.INSTANCE.trackEvent(
            eventName = eventName,
            eventAttributes = buildUserProperties(context).apply {
                // A null source leaves the "source" key out instead of storing null. The same rule
                // holds in every method below.
                source?.let { put("source", source) }
                put("type", type)
            },
            isForMoEngage = isForMoEngage,
            isForFireBase = isForFireBase
        )
    }

    fun logEntryEvent(
        context: Context,
        eventName: String,
        source: String?,
        entryType: String,
        invoiceType: String? = null,
        entryId: String? = null,
    ) {
        // The flag defaults to false, so a preferences file without it counts as no first entry
        // yet.
        val isFirstEntry = context.getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE)
            .getBoolean("IS_FIRST_ENTRY_ADDED", false)

        // firstEntryTrack runs before the regular event is sent. It sets the flag, so later "Added
        // New Entry" calls skip it.
        if (!isFirstEntry && eventName == "Added New Entry") {
            firstEntryTrack(context, source, entryType)
        }
        AnalyticsManager.INSTANCE.trackEvent(
            eventName,
            buildUserProperties(context).apply {
                source?.let { put("source", source) }
                put("entry_type", entryType)
                // An invoiceType equal to PAKKA's toString() maps to "Wholesale/B2B" and any other
                // non-null value maps to "Retail/Walk in". For example, a PAKKA sale is sent as
                // "Wholesale/B2B". A null invoiceType leaves the key out.
                invoiceType?.let {
                    put(
                        "invoice_type",
                        if (invoiceType == EntrySale.SaleEntryType.PAKKA.toString()) {
                            "Wholesale/B2B"
                        } else {
                            "Retail/Walk in"
                        }
                    )
                }
            },
            isForMoEngage = eventName == "Added New Entry",
            isForFireBase = eventName == "Added New Entry"
        )
    }

    fun logTypedEvent(context: Context, eventName: String, entryType: String, entryId: String) {
        AnalyticsManager.INSTANCE.trackEvent(
            eventName = eventName,
            eventAttributes = buildUserProperties(context).apply {
                put("entry_type", entryType)
            }
        )
    }

    private fun firstEntryTrack(
        context: Context,
        source: String?,
        entryType: String,
    ) {
        // The same properties map feeds both the direct registration event and the tracked "First
        // Entry Added" event.
        val properties = buildUserProperties(context).apply {
            source?.let { put("source", source) }
            put("entry_type", entryType)
        }

        // Each map entry becomes a Bundle pair. For example, business_name and entry_type give a
        // Bundle with those two keys.
        AnalyticsManager.INSTANCE.firebaseAnalytics.logEvent(
            "fb_mobile_complete_registration",
            bundleOf(*properties.toList().toTypedArray())
        )

        AnalyticsManager.INSTANCE.trackEvent(
            eventName = "First Entry Added",
            eventAttributes = properties,
            isForMoEngage = true,
            isForFireBase = true
        )

        // The flag is written only after both events have been handed off. apply() saves it
        // asynchronously.
        context.getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE)
            .edit()
            .putBoolean("IS_FIRST_ENTRY_ADDED", true)
            .apply()
    }

    fun logPaymentEvent(
        context: Context,
        eventName: String,
        source: String?,
        entryType: String,
        paymentType: String? = null,
    ) {
        // Both destination flags are true only for "Added Payment". Other payment event names use
        // neither.
        AnalyticsManager.INSTANCE.trackEvent(
            eventName = eventName,
            eventAttributes = buildUserProperties(context).apply {
                source?.let { put("source", source) }
                paymentType?.let { put("payment_type", paymentType) }
                put("entry_type", entryType)
            },
            isForMoEngage = eventName == "Added Payment",
            isForFireBase = eventName == "Added Payment"
        )
    }

    /**
     * The screen name itself is the event name, and the attributes carry only the business fields.
     */
    fun logScreenView(context: Context, screenName: String) {
        AnalyticsManager.INSTANCE.trackEvent(
            eventName = screenName,
            eventAttributes = buildUserProperties(context)
        )
    }

    fun logCustomerVendorViewed(context: Context, type: String) {
        AnalyticsManager.INSTANCE.trackEvent(
            eventName = "Viewed Customer Vendor Profile",
            eventAttributes = buildUserProperties(context).apply {
                put("type", type)
            }
        )
    }

}
