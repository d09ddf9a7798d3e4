/*
 * Schedules a background sync job with the Android JobScheduler, and schedules it only when both
 * the remote config and the SDK config enable it. The object registers itself as a ReportListener
 * at initialization, so onAppBackground is called when the app goes to the background, and that
 * call attempts scheduling. registerSyncListener follows the same remote-config gate and then
 * hands an SdkTask to the EventBus.
 */
package app.rtt

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.os.Build
import events.EventBus
import listeners.ReportListener
import app.sdkconfig.SdkConfig
import app.sdkconfig.SdkListeners
import app.task.SdkTask
import com.moengage.rtt.internal.RttSyncJob
import logging.AppLogger
import model.JobRequest
import remoteconfig.RemoteConfigManager
import utils.BundleLogger

object RttController : ReportListener {

    fun scheduleSyncIfEnabled(context: Context) {
        try {
            // Both flags must be on, and each check returns early and quietly; the sync delay is
            // read again from the same remote config.
            if (RemoteConfigManager.getConfig().isAppEnabled.not()) return
            if (SdkConfig.getInstance().rtt.enabled.not()) return
            scheduleFetchJob2(context, RemoteConfigManager.getConfig().messageSyncTime)
        } catch (e: Exception) {
            AppLogger.error("RTT_1.2.00_RttController onAppBackground() : ", e)
        }
    }

    @SuppressLint("MissingPermission")
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun scheduleFetchJob2(context: Context, delay: Long) {
        val componentName = ComponentName(context, RttSyncJob::class.java)
        // The job id is fixed, so each call schedules the same job; for example, with a delay of
        // 60000 ms the job may run after one minute and must run by 3660000 ms.
        val jobInfo = JobInfo.Builder(91001, componentName)
        // The deadline is relative to now: at most one hour after the minimum latency.
        jobInfo.setOverrideDeadline(delay + 3600000L)
        jobInfo.setMinimumLatency(delay)
        jobInfo.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)

        // JobScheduler refuses persisted jobs unless the app holds the boot-completed permission,
        // so persistence is requested only when that permission is present.
        if (BundleLogger.hasPermission(context, "android.permission.RECEIVE_BOOT_COMPLETED")) {
            jobInfo.setPersisted(true)
        }

        val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        // The scheduler returns an int result code, which is only logged and never acted on.
        val res = jobScheduler.schedule(jobInfo.build())
        AppLogger.verbose("RTT_1.2.00_RttController scheduleFetchJob() : Scheduling result: $res")
    }

    fun registerSyncListener(context: Context, jobRequest: JobRequest) {
        if (RemoteConfigManager.getConfig().isAppEnabled.not()) return
        EventBus.getInstance().execute(SdkTask(context, jobRequest))
    }

    var rttEnabled: Boolean = false

    /**
     * Runs once, the first time the object is accessed, so background callbacks reach this object
     * only after some code has touched RttController.
     */
    init {
        SdkListeners.getInstance().addReportListener(this)
    }

    /**
     * The outer try/catch is a second guard; scheduleSyncIfEnabled already catches its own
     * exceptions.
     */
    override fun onAppBackground(context: Context) {
        try {
            AppLogger.verbose("RTT_1.2.00_RttController onAppBackground() : ")
            scheduleSyncIfEnabled(context)
        } catch (e: Exception) {
            AppLogger.error("RTT_1.2.00_RttController onAppBackground() : ", e)
        }
    }
}
