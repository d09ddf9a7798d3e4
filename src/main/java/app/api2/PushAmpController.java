package app.api2;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import app.model.CachedResponse;
import app.model.ResultSet;

import app.sdkconfig.SdkListeners;

import com.moengage.pushamp.internal.PushAmpSyncJob;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import listeners.ReportListener;

import logging.AppLogger;

import notification.PushMessageHandler;

import pushamp.remote.RemoteRepository;

import pushamp.local.LocalRepository;

import utils.BundleLogger;

import solver.InAppManager;

/**
 * Schedules and runs the background sync of push campaigns. Each new instance registers itself
 * with SdkListeners as a ReportListener, and onAppBackground schedules a PushAmpSyncJob through
 * JobScheduler. fetchAndShowCampaigns fetches campaigns from the remote repository, records the
 * sync time locally when the result is enabled, and hands each payload to PushMessageHandler to
 * display.
 */
public class PushAmpController implements ReportListener {
	public final InAppManager sdkInstance;
	/**
	 * Set from the enabled flag of the last fetchAndShowCampaigns result, so it is false after a
	 * failed or skipped fetch.
	 */
	public boolean isSyncing = false;

	public PushAmpController(InAppManager sdkInstance) {
		this.sdkInstance = sdkInstance;
		SdkListeners.getInstance().reportListeners.add(this);
	}

	@Override
	public void onAppBackground(Context context) {
		try {
			AppLogger.verbose("PushAmp_3.2.00_PushAmpController onAppBackground() : ");
			// Scheduling errors are logged here instead of reaching the caller of the listener.
			this.scheduleServerSync2(context);
		} catch (Exception e) {
			AppLogger.error("PushAmp_3.2.00_PushAmpController onAppBackground() : ", e);
		}
	}

	public void scheduleServerSync2(Context context) {
		AppLogger.verbose("PushAmp_3.2.00_PushAmpController scheduleServerSync() : Will schedule server sync.");
		// No job is scheduled while canShowInApp is false.
		if (!this.sdkInstance.canShowInApp()) {
			return;
		}
		long sAMT = this.sdkInstance.getSyncInterval();
		AppLogger.verbose("PushAmp_3.2.00_PushAmpController scheduleSyncJob() : scheduling sync job");
		ComponentName serviceComponent = new ComponentName(context, PushAmpSyncJob.class);
		// A fixed job id, so each schedule call replaces any pending job with the same id instead
		// of adding another.
		JobInfo.Builder builder = new JobInfo.Builder(20002, serviceComponent);
		char[] startMark = BundleLogger.charTable;
		long currentTime = System.currentTimeMillis();
		// Deadline is the sync interval plus 3,600,000 ms (one hour), as a delay from now.
		long overrideDeadline = sAMT + 60 * 60 * 1000L;
		builder.setOverrideDeadline(overrideDeadline);
		// Example: an interval of 900,000 ms runs the job no sooner than 15 minutes and no later
		// than 75 minutes from now.
		builder.setMinimumLatency(sAMT); 
		builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
		// setPersisted requires the RECEIVE_BOOT_COMPLETED permission, so survival across reboots
		// is only requested when it is granted.
		if (BundleLogger.hasPermission(context,"android.permission.RECEIVE_BOOT_COMPLETED")) {
			builder.setPersisted(true);
		}
		JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
		if (jobScheduler != null) {
			AppLogger.verbose("PushAmp_3.2.00_PushAmpController scheduleSyncJob() : Scheduling result: " + jobScheduler.schedule(builder.build()));
		}
	}

	public void fetchAndShowCampaigns(Context context, CachedResponse cachedResponse) {
		InAppManager inAppManager = this.sdkInstance;
		Objects.requireNonNull(inAppManager);
		ResultSet resultSet;
		try {
			if (!inAppManager.canShowInApp()) {
				resultSet = new ResultSet(false);
			} else {
				resultSet = ((RemoteRepository) inAppManager.third).fetchCampaigns(cachedResponse);
				// The last sync time is stored only for an enabled result.
				if (resultSet.enabled) {
					char[] startMark = BundleLogger.charTable;
					long currentTime = System.currentTimeMillis();
					((LocalRepository) inAppManager.second).setLastSyncTime(currentTime);
				}
			}
		} catch (Exception e) {
			// Any exception during the fetch is logged and turned into a disabled result, so no
			// messages are shown.
			AppLogger.error((String) inAppManager.first + " fetchCampaigns() : ", e);
			resultSet = new ResultSet(false);
		}

		this.isSyncing = resultSet.enabled;
		if (resultSet.enabled) {
			List<Map<String, String>> payloads = resultSet.items;
			if (payloads != null) {
				AppLogger.verbose("PushAmp_3.2.00_PushAmpController showPush() : Push Amp synced. Will try to show messages.");
				// Payloads are shown one by one in list order; a null list shows nothing even when
				// the result is enabled.
				for (int i = 0; i < payloads.size(); i++) {
					Map<String, String> payload = payloads.get(i);
					PushMessageHandler.getInstance().show(context, payload);
				}
			}
		}
	}
}
