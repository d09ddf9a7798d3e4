/*
 * Runs app-open work as an asynchronous task named APP_OPEN. execute records an activity-start
 * event, calls onAppOpen on the geofence, lifecycle, push-amp, RTT and data-sync hooks that are
 * present, stores the app open and then syncs the advertising ID. Both execute and
 * syncAdvertisingId lazily build the shared CoreRepository in CoreInjector under a lock on that
 * class, so either can run first. Any Exception is logged, and taskResult is returned regardless.
 */
package core.tasks

import android.content.Context
import ads.AdUtils
import androidx.appcompat.widget.z_2
import app.lifecycle.DataSyncHelper
import app.lifecycle2.CrashlyticsBridge
import app.sdkconfig.SdkConfig
import com.moe.pushlibrary.MoEHelper
import com.moengage.core.internal.push.PushManager
import com.moengage.core.internal.push.pushamp.PushAmpManager
import com.moengage.core.internal.rtt.RttManager
import task.BaseTask
import task.TaskResult
import engagement.rules.ConditionEvaluator
import engagement.rules.GeofenceHandler
import logging.AppLogger
import coredata.CoreRepository
import local.LocalRepository
import remote.ApiManager
import remote.RemoteRepository
import core.CoreInjector
import core.CoreState
import utils.BundleLogger

open class AppOpenTask(context: Context?) : BaseTask(context) {
    /**
     * A failure in any step skips the steps after it, including the GAID sync, since all of them
     * run inside one try.
     */
    public override fun execute(): TaskResult {
        try {
            MoEHelper.a(context)
                .o("EVENT_ACTION_ACTIVITY_START", z_2(12))
            val moduleHolder = ConditionEvaluator.getInstance()
            // The handler is only used while the SDK is enabled and the module is switched on
            val geofenceHandler =
                if (context != null) {
                    val status = CoreState.status
                    if (status.isEnabled && status.isActive && SdkConfig.getInstance().geofence.isGeofenceEnabled) {
                        // A null data gives a null handler; a value of another type throws
                        // ClassCastException, which the catch below logs.
                        moduleHolder.data as GeofenceHandler?
                    } else {
                        null
                    }
                } else {
                    null
                }
            geofenceHandler?.onAppOpen(context)
            (CrashlyticsBridge.getInstance().delegate as app.lifecycle2.AppLifecycleListener?)?.onAppOpen(context)
            PushAmpManager.getInstance().onAppOpen(context)
            PushManager.a().b(context)
            // The null check is repeated inside the lock so that threads racing here create only
            // one RttManager.
            if (RttManager.c == null) {
                synchronized(RttManager::class.java) {
                    if (RttManager.c == null) {
                        RttManager.c = RttManager(null)
                    }
                }
            }
            val rttManager = RttManager.c as RttManager
            rttManager.a(context)?.onAppOpen(context)
            (DataSyncHelper.getInstance().target as app.lifecycle.AppLifecycleListener?)?.onAppOpen(context)
            val config = SdkConfig.getInstance()
            // The inner re-read under the lock stops two threads from each storing a separate
            // repository; later callers reuse the cached one.
            val repository = CoreInjector.repository ?: synchronized(CoreInjector::class.java) {
                val instance = CoreInjector.repository
                    ?: CoreRepository(RemoteRepository(ApiManager(0)), LocalRepository(context, config), config)
                CoreInjector.repository = instance
                instance
            }
            repository.localRepository.storeAppOpen()
            syncAdvertisingId()
        } catch (e: Exception) {
            AppLogger.error("Core_AppOpenTask execute() : ", e)
        }
        return taskResult
    }

    fun syncAdvertisingId() {
        val config = SdkConfig.getInstance()
        val coreInstance = CoreInjector.repository ?: synchronized(CoreInjector::class.java) {
            val instance = CoreInjector.repository
                ?: CoreRepository(RemoteRepository(ApiManager(0)), LocalRepository(context, config), config)
            CoreInjector.repository = instance
            instance
        }
        // When GAID tracking is off, nothing is read or stored.
        if (!SdkConfig.getInstance().trackingOptOut.isGaidTrackingEnabled) {
            AppLogger.info("Core_AppOpenTask : Opted out of GAID Collection")
            return
        }
        val storedGAID = coreInstance.getStoredGaid()
        val optedAdvertId = coreInstance.localRepository.getAdTrackingStatus()
        val advWrap = AdUtils.getAdvertisingInfo(context)
        // Empty advertising info leaves both stored values unchanged.
        if (advWrap.isEmpty()) return
        // A non-empty ID is stored when nothing is stored yet or it differs: stored empty and new
        // abc stores abc; stored abc and new abc does nothing.
        if (!BundleLogger.isEmptyString(advWrap.advertisingId) && (BundleLogger.isEmptyString(storedGAID) || !advWrap.advertisingId.equals(
                storedGAID
            ))
        ) {
            MoEHelper.a(context).j("MOE_GAID", advWrap.advertisingId)
            coreInstance.localRepository.storeGaid(advWrap.advertisingId)
        }

        // The tracking status is compared on its own, so it is stored even when the ID is
        // unchanged.
        if (advWrap.adTrackingStatus != optedAdvertId) {
            MoEHelper.a(context).j("MOE_ISLAT", advWrap.adTrackingStatus.toString())
            coreInstance.localRepository.storeAdTrackingStatus(advWrap.adTrackingStatus)
        }
    }

    public override fun getTaskName(): String = "APP_OPEN"
    public override fun isAsync(): Boolean = true
}
