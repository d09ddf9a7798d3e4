/*
 * Filters, caches and syncs app events, and builds the remote config that drives the filtering.
 * trackEvent checks an event against the config's whitelist and blacklist, passes it through
 * onEventTracked for session and trigger handling, then caches it and syncs when a flush event or
 * the batch count is hit. parseConfig reads a JSON object into a ConfigPayload, and toRemoteConfig
 * turns that payload into a RemoteConfig with boolean statuses and some times in milliseconds. The
 * inbox manager, core repository, event cache and RTT manager are singletons created lazily under
 * class locks and kept in holder objects, so every method reuses them.
 */
package app.moengage.events

import app.analytics2.AnalyticsHelper
import android.content.Context
import android.os.Bundle
import app.sdkconfig.SdkConfig
import app.lifecycle2.AppLifecycleListener
import app.lifecycle2.CrashlyticsBridge
import app.util.AppUtils.jsonArrayToStringSet
import cache.EventCache
import com.moe.pushlibrary.MoEHelper
import com.moengage.core.MoEngage
import com.moengage.core.internal.rtt.RttManager
import inbox.InboxManager
import inbox.InboxRepository
import local.LocalRepository
import logging.AppLogger
import logging.LogLevels
import model.ConfigPayload
import model.TrackedEvent
import notification.InboxManagerHolder
import org.json.JSONObject
import push.PushNotification
import remote.ApiManager
import remote.RemoteRepository
import remoteconfig.RemoteConfig
import remoteconfig.RemoteConfigDefaults
import remoteconfig.RemoteConfigManager
import core.CoreInjector
import coredata.CoreRepository
import sync.EventCacheProvider
import sync.SyncManager

class MoEngageEventTracker(type: Int) {

    /**
     * The constructor's type picks a log prefix: 1, 2 and 3 map to fixed tags, and any other value
     * gets the event handler tag; serverSyncIfRequired and trackEvent prefix their logs with it.
     */
    @JvmField
    val tag: String = when (type) {
        1 -> "Core_ConfigParser"
        2 -> "PushBase_5.3.00_PushProcessor"
        3 -> "RTT_1.2.00_ApiManager"
        else -> "Core_EventHandler"
    }

    /**
     * The debug-log flag is saved to the inbox repository on every call, true or false, but only a
     * true flag changes the live log config, so a false flag never lowers a level raised earlier.
     */
    fun handleNotification(context: Context, notificationPayload: PushNotification) {
        val sdkConfig = SdkConfig.getConfig()
        // Double-checked lazy creation: the unlocked read skips the lock once a manager exists,
        // and the second read inside the lock keeps two threads from each building one.
        val inboxManager = InboxManagerHolder.inboxManager ?: synchronized(InboxManagerHolder::class.java) {
            val instance = InboxManagerHolder.inboxManager
                ?: InboxManager(InboxRepository(context, sdkConfig), sdkConfig)
            InboxManagerHolder.inboxManager = instance
            instance
        }
        val enableDebugLogs = notificationPayload.enableDebugLogs
        inboxManager.repository.saveDebugLogsEnabled(enableDebugLogs)
        if (notificationPayload.enableDebugLogs) {
            SdkConfig.getConfig().logConfig.level = 5
            SdkConfig.getConfig().logConfig.isEnabledForReleaseBuild = true
        }
    }

    /**
     * A missing key falls back to the default in its opt call, so an empty object still yields a
     * full payload. Four statuses default to allowed and six to blocked, the batch count defaults
     * to 30 and the log level to no_log. Absent arrays reach jsonArrayToStringSet as null.
     */
    fun parseConfig(configJson: JSONObject): ConfigPayload {
        val appStatus = configJson.optString("a_s", "allowed")
        val inAppStatus = configJson.optString("i_s", "allowed")
        val geofenceStatus = configJson.optString("g_s", "allowed")
        val inboxStatus = configJson.optString("in_s", "blocked")
        val dataTrackingStatus = configJson.optString("d_t", "blocked")
        val miPushStatus = configJson.optString("mi_p_s", "blocked")
        val periodicFlushStatus = configJson.optString("p_f_s", "allowed")
        val remoteLoggingStatus = configJson.optString("s_log", "blocked")
        val dataSyncRetryInterval = configJson.optLong("d_s_r_i", 1800L)
        val periodicFlushTime = configJson.optLong("p_f_t", 60L)
        val eventBatchCount = configJson.optInt("e_b_c", 30)
        val cidExpiryTime = configJson.optLong("cid_ex", 2419200000L)
        val messageSyncTime = configJson.optLong("m_s_t", 10800L)
        val blackListEvents = jsonArrayToStringSet(configJson.optJSONArray("b_e"))
        val flushEvents = jsonArrayToStringSet(configJson.optJSONArray("f_e"))
        val userAttributeCacheTime = configJson.optLong("u_a_c_t", 1800L)
        val gdprWhitelistEvents = jsonArrayToStringSet(configJson.optJSONArray("d_t_w_e"))
        val blockedUniqueIdRegex = jsonArrayToStringSet(configJson.optJSONArray("b_uid_r"))
        val dataTrackingSyncTime = configJson.optLong("dt_s_t", 10800L)
        val sessionInactiveDuration = configJson.optLong("s_i_d", 1800L)
        val sourceExtras = jsonArrayToStringSet(configJson.optJSONArray("src_ext"))
        val dataEncryptionKey = configJson.optString("d_e_k", RemoteConfigDefaults.dataEncryptionKey)
        val logLevel = configJson.optString("log_level", "no_log")
        val blockedUserAttributes = jsonArrayToStringSet(configJson.optJSONArray("b_ua"))
        val cardStatus = configJson.optString("c_s", "blocked")
        val installStatus = configJson.optString("in_st_s", "blocked")
        val pushTokenWhitelistOems = jsonArrayToStringSet(configJson.optJSONArray("pt_w_o"), true)

        return ConfigPayload(
            appStatus, inAppStatus, geofenceStatus, inboxStatus,
            dataTrackingStatus, miPushStatus, periodicFlushStatus, remoteLoggingStatus,
            dataSyncRetryInterval, periodicFlushTime, eventBatchCount, cidExpiryTime,
            messageSyncTime, blackListEvents, flushEvents, userAttributeCacheTime,
            gdprWhitelistEvents, blockedUniqueIdRegex, dataTrackingSyncTime, sessionInactiveDuration,
            sourceExtras, dataEncryptionKey, logLevel, blockedUserAttributes,
            cardStatus, installStatus, pushTokenWhitelistOems
        )
    }

    /**
     * Flush and GDPR whitelist events are unions of the built-in defaults and the payload's sets,
     * so the remote config can add to a default but never remove one. Each status goes through
     * parseStatus, so any value other than allowed or blocked makes this throw. An unknown log
     * level name maps to 0. For example, the default message sync time of 10800 becomes 10800000,
     * while retry interval, flush time and cid expiry pass through unchanged.
     */
    fun toRemoteConfig(configPayload: ConfigPayload): RemoteConfig {
        val combinedFlushEvents = HashSet(RemoteConfigDefaults.flushEvents)
        combinedFlushEvents.addAll(configPayload.flushEvents)

        val combinedGdprWhitelistEvents = HashSet(RemoteConfigDefaults.gdprWhitelistEvents)
        combinedGdprWhitelistEvents.addAll(configPayload.gdprWhitelistEvents)

        // Remote values are in seconds; the config keeps milliseconds where multiplied.
        return RemoteConfig(
            parseStatus(configPayload.appStatus),
            parseStatus(configPayload.inAppStatus),
            parseStatus(configPayload.geofenceStatus),
            parseStatus(configPayload.inboxStatus),
            parseStatus(configPayload.dataTrackingStatus),
            parseStatus(configPayload.miPushStatus),
            parseStatus(configPayload.periodicFlushStatus),
            parseStatus(configPayload.remoteLoggingStatus),
            configPayload.dataSyncRetryInterval,
            configPayload.periodicFlushTime,
            configPayload.eventBatchCount,
            configPayload.cidExpiryTime,
            configPayload.messageSyncTime * 1000L,
            configPayload.blackListEvents,
            combinedFlushEvents,
            configPayload.userAttributeCacheTime * 1000L,
            combinedGdprWhitelistEvents,
            configPayload.blockedUniqueIdRegex,
            configPayload.dataTrackingSyncTime * 1000L,
            configPayload.sessionInactiveDuration * 1000L,
            configPayload.sourceExtras,
            configPayload.dataEncryptionKey,
            LogLevels.nameToLevel[configPayload.logLevel] ?: 0,
            configPayload.blockedUserAttributes,
            parseStatus(configPayload.cardStatus),
            parseStatus(configPayload.installStatus),
            configPayload.pushTokenWhitelistOems,
        )
    }

    /**
     * Runs three steps in order: forwarding to the in-app delegate when enabled, updating session
     * state, and showing a real-time trigger. Exceptions in the session step are logged and
     * swallowed, so the trigger step still runs.
     */
    fun onEventTracked(context: Context, inputEvent: TrackedEvent) {
        val moduleManager = CrashlyticsBridge.getInstance()
        if (moduleManager.isInAppEnabled(context)) {
            (moduleManager.delegate as AppLifecycleListener).onEventTracked(context, inputEvent)
        }
        val analyticsHelper = AnalyticsHelper.getInstance(context)
        try {
            AppLogger.verbose(
                "Core_AnalyticsHelper onEventTracked() : Will update last interaction time if required. Event: "
                        + inputEvent.details
            )
            val sdkConfig = SdkConfig.getConfig()
            // The same lazy singleton as in trackEvent, so both methods share the one
            // CoreRepository kept in CoreInjector.
            val repository = CoreInjector.repository ?: synchronized(CoreInjector::class.java) {
                val instance = CoreInjector.repository
                    ?: CoreRepository(RemoteRepository(ApiManager(0)), LocalRepository(context, sdkConfig), sdkConfig)
                CoreInjector.repository = instance
                instance
            }
            // The branches are checked in order and the first match wins: a disabled SDK, a
            // non-interactive event or a user-attribute event leaves the session untouched.
            if (!repository.getPushInfo().enabled) {
                AppLogger.verbose("Core_AnalyticsHelper onEventTracked() : SDK disabled")
            } else if (!inputEvent.isInteractive) {
                AppLogger.verbose("Core_AnalyticsHelper onEventTracked() : No operation required. Tracked event is non-interactive")
            } else if ("EVENT_ACTION_USER_ATTRIBUTE" == inputEvent.name) {
                AppLogger.verbose("Core_AnalyticsHelper updateSession() : Need not update session info since user attribute is tracked.")
            } else if (!analyticsHelper.appOpenProcessed && analyticsHelper.sessionHelper.hasWindowPassed(
                    analyticsHelper.session?.timestamp ?: 0L,
                    RemoteConfigManager.config.sessionInactiveDuration,
                    System.currentTimeMillis()
                )
            ) {
                // Reached only when the app open is not yet processed and the inactivity window
                // has passed since the stored session timestamp, with 0 standing in when no
                // session exists.
                AppLogger.verbose("Core_AnalyticsHelper onEventTracked() : Source not processed yet. Will create new session")
                analyticsHelper.batchAndStartSession(context, null)
            } else if (MoEngage.c) {
                AppLogger.verbose("Core_AnalyticsHelper updateSession() : App is in foreground no action required.")
            } else {
                // No session or an expired one starts a new session; otherwise the live session's
                // timestamp is set to now, which moves its inactivity window forward.
                val session = analyticsHelper.session
                if (session == null) {
                    AppLogger.verbose("Core_AnalyticsHelper onEventTracked() : No previous session. Will create a new session")
                    analyticsHelper.batchAndStartSession(context, null)
                } else if (analyticsHelper.sessionHelper.hasWindowPassed(
                        session.timestamp,
                        RemoteConfigManager.config.sessionInactiveDuration,
                        System.currentTimeMillis()
                    )
                ) {
                    AppLogger.verbose("Core_AnalyticsHelper onEventTracked() : Session has expired.")
                    analyticsHelper.batchAndStartSession(context, null)
                } else {
                    val currentTimeMillis = System.currentTimeMillis()
                    analyticsHelper.session?.timestamp = currentTimeMillis
                }
            }
        } catch (exception: Exception) {
            AppLogger.error("Core_AnalyticsHelper onEventTracked() : Exception: ", exception)
        }
        // This lazy creation runs outside the try block, so an exception here reaches the caller;
        // when the caller is trackEvent, its catch logs it.
        if (RttManager.c == null) {
            synchronized(RttManager::class.java) {
                if (RttManager.c == null) {
                    RttManager.c = RttManager(null)
                }
            }
        }
        val rttHandler = (RttManager.c as RttManager).a(context)
        val eventName = inputEvent.name
        val attributes = inputEvent.attributes
        // A trigger is only shown for events that carry both a name and attributes, and only when
        // a handler is returned for this context.
        if (eventName != null && attributes != null && rttHandler != null) {
            rttHandler.showTrigger(context, inputEvent)
        }
    }

    /**
     * Acts only when the bundle's moe_sync entry is a JSON string with a type field: data starts a
     * data sync, config a config sync, and any other type is ignored. Unparseable JSON throws, and
     * the catch logs it.
     */
    fun serverSyncIfRequired(context: Context, bundle: Bundle) {
        try {
            AppLogger.verbose("$tag serverSyncIfRequired() : Sync APIs if required.")
            if (!bundle.containsKey("moe_sync")) {
                return
            }
            // getString returns null when the key holds a non-string value, a case that
            // containsKey alone does not rule out.
            val data = bundle.getString("moe_sync") ?: return
            val syncJson = JSONObject(data)
            if (syncJson.length() == 0 || !syncJson.has("type")) {
                return
            }
            val type = syncJson.getString("type")
            AppLogger.verbose("$tag serverSyncIfRequired() : Request type: $type")
            when (type) {
                "data" -> SyncManager.getInstance(context).syncData()
                "config" -> SyncManager.getInstance(context).syncConfig()
            }
        } catch (exception: Exception) {
            AppLogger.error("$tag serverSyncIfRequired() : ", exception)
        }
    }

    /**
     * Matching is exact and case-sensitive, so Allowed or an empty string throws instead of
     * falling back to a default.
     */
    fun parseStatus(status: String): Boolean {
        return when (status) {
            "allowed" -> true
            "blocked" -> false
            else -> throw IllegalStateException("Invalid State")
        }
    }

    /**
     * Order matters: nameless events are dropped, then the SDK-enabled check runs, then the
     * opt-out filter, and only events that pass reach onEventTracked and the cache.
     */
    fun trackEvent(context: Context, event: TrackedEvent) {
        try {
            AppLogger.verbose("$tag trackEvent() : $event")
            if (event.name == null) {
                return
            }
            val sdkConfig = SdkConfig.getConfig()
            val repository = CoreInjector.repository ?: synchronized(CoreInjector::class.java) {
                val instance = CoreInjector.repository
                    ?: CoreRepository(RemoteRepository(ApiManager(0)), LocalRepository(context, sdkConfig), sdkConfig)
                CoreInjector.repository = instance
                instance
            }
            if (!repository.getPushInfo().enabled) {
                AppLogger.verbose("$tag trackEvent() : Sdk disabled")
                return
            }
            val remoteConfig = RemoteConfigManager.config
            val isDataTrackingOptedOut = repository.getDevicePreferences().isDataTrackingOptedOut
            val gdprWhitelistEvent = remoteConfig.gdprWhitelistEvents
            val blackListEvents = remoteConfig.blackListEvents
            val eventName = event.name
            // After an opt-out only whitelisted events are tracked, otherwise all but blacklisted ones.
            val isTrackable = if (isDataTrackingOptedOut) {
                // With opt-out on, an event missing from the whitelist is dropped even if it is
                // not blacklisted.
                gdprWhitelistEvent.contains(eventName)
            } else {
                !blackListEvents.contains(eventName)
            }
            if (!isTrackable) {
                AppLogger.debug("$tag trackEvent() Cannot track event ${event.name}")
                return
            }
            onEventTracked(context, event)
            val eventCache = EventCacheProvider.eventCache ?: synchronized(EventCacheProvider::class.java) {
                val instance = EventCacheProvider.eventCache ?: EventCache(context)
                EventCacheProvider.eventCache = instance
                instance
            }
            eventCache.addEvent(event)
            // The counter is bumped after addEvent, so its value includes this event.
            eventCache.eventCount++
            val trackedName = event.name
            if (trackedName != null && remoteConfig.flushEvents.contains(trackedName)) {
                MoEHelper.a(context).a.h()
            }
            AppLogger.verbose("$tag trackEvent() : Cache counter: ${eventCache.eventCount}")
            // The test is equality, so with the default batch count of 30 the sync fires when the
            // counter reaches exactly 30; a counter that is already past the batch count does not
            // trigger it here.
            if (eventCache.eventCount == remoteConfig.eventBatchCount) {
                AppLogger.verbose("$tag trackEvent() : Batch count reached will flush events")
                SyncManager.getInstance(context).syncData()
            }
        } catch (exception: Exception) {
            AppLogger.error("$tag trackEvent() : ", exception)
        }
    }
}
