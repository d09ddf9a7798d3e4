/*
 * Sends analytics events and user properties to up to three trackers held as fields. trackEvent
 * logs to Amplitude on every call, and also to MoEngage or Firebase when the matching flag is
 * true, converting the attribute map into each tracker's own form. Each of the three user-property
 * setters reads the signed-in user from a UserConfig and does nothing when there is none.
 * Otherwise it sets that user's id and then sends the same map that userProperties builds. The
 * companion INSTANCE must be assigned before any code reads it.
 */
package app.analytics6

import android.app.Application
import android.os.Bundle
import app.business.model.UserConfig
import com.amplitude.api.Amplitude
import com.amplitude.api.AmplitudeClient
import com.google.firebase.analytics.FirebaseAnalytics
import com.moe.pushlibrary.MoEHelper
import com.moengage.core.Properties
import org.json.JSONObject

/**
 * The app's analytics. Every event goes to Amplitude; an event flagged for MoEngage or Firebase
 * goes there too. MainApplication creates the one instance.
 */
class AnalyticsManager(application: Application) {
    @JvmField
    val peopleTracker: AmplitudeClient = Amplitude.getInstance()

    @JvmField
    val moEHelper: MoEHelper = MoEHelper.getInstance(application)

    @JvmField
    val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(application)

    /**
     * Both flags default to false, so a call with only a name and attributes reaches Amplitude
     * alone.
     */
    fun trackEvent(
        eventName: String,
        eventAttributes: Map<String, Any?>,
        isForMoEngage: Boolean = false,
        isForFireBase: Boolean = false
    ) {
        peopleTracker.logEvent(eventName, JSONObject(eventAttributes))
        if (isForMoEngage) {
            val properties = Properties()
            // MoEngage gets a Properties object filled entry by entry, not the JSON object
            // Amplitude gets.
            eventAttributes.forEach { (name, value) -> properties.addAttribute(name, value) }
            moEHelper.trackEvent(eventName, properties)
        }
        if (isForFireBase) {
            // Firebase takes event names of letters, digits and underscores only.
            firebaseAnalytics.logEvent(eventName.replace(' ', '_'), toBundle(eventAttributes))
        }
    }

    fun setUserProperties(userConfig: UserConfig) {
        // A UserConfig without user info or without a user returns here before any tracker is
        // touched.
        val user = userConfig.userInfo?.user ?: return
        peopleTracker.setUserId(user.userId.toString())
        peopleTracker.setUserProperties(JSONObject(userProperties(userConfig)))
    }

    fun setMoEngageUserProperties(userConfig: UserConfig) {
        val user = userConfig.userInfo?.user ?: return
        moEHelper.setUniqueId(user.userId.toString())
        userProperties(userConfig).forEach { (name, value) -> moEHelper.setUserAttribute(name, value) }
    }

    fun setFirebaseUserProperties(userConfig: UserConfig) {
        val user = userConfig.userInfo?.user ?: return
        firebaseAnalytics.setUserId(user.userId.toString())
        userProperties(userConfig).forEach { (name, value) -> firebaseAnalytics.setUserProperty(name, value) }
    }

    // The signed-in user's role and business, as the events' business_name and business_id.
    private fun userProperties(userConfig: UserConfig): Map<String, String?> {
        val info = userConfig.userInfo
        return mapOf(
            "role" to info?.user?.role?.toString(),
            "business_id" to info?.business?.id?.toString(),
            "business_name" to info?.business?.name
        )
    }

    /**
     * Every value is stored as its string form, so a count of 3 becomes "3"; a null value is
     * stored as a null string.
     */
    private fun toBundle(attributes: Map<String, Any?>): Bundle = Bundle().apply {
        attributes.forEach { (name, value) -> putString(name, value?.toString()) }
    }

    companion object {
        /**
         * Reading this before it is assigned throws UninitializedPropertyAccessException.
         */
        lateinit var INSTANCE: AnalyticsManager
    }
}
