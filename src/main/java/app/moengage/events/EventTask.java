/*
 * Runs one of two jobs for a single TrackedEvent, chosen by taskType: 0 passes the event to a new
 * MoEngageEventTracker, and any other value decides whether the event should fire a real-time
 * trigger campaign and then shows it. The trigger path lazily builds one TriggerProcessor shared
 * through RttInstanceProvider.instance and runs the event through a series of gates. It then asks
 * that processor for the campaign payload and hands the campaign to CampaignHandler. Both paths
 * catch and log exceptions and return the inherited taskResult on every exit.
 */
package app.moengage.events;

import android.content.Context;

import campaign.CampaignPayload;

import inapp.network.CampaignApiClient;

import app.sdkconfig.SdkConfig;

import java.util.Set;

import utils.BundleLogger;

import task.BaseTask;
import task.TaskResult;

import engagement.rules.ConditionEvaluator;

import inapp.notification.CampaignHandler;

import remoteconfig.RemoteConfig;
import remoteconfig.RemoteConfigManager;

import logging.AppLogger;

import app.util2.NullChecks;

import model.TrackedEvent;

import rtt.RttInstanceProvider;

import rttmodels.TriggerResult;

import sdk.status.FeatureStatus;

import triggers.TriggerProcessor;

import triggerstore.TriggerStorage;

/**
 * Task that either tracks an event or shows a real-time trigger, depending on the task type.
 */
public final class EventTask extends BaseTask {

    public final int taskType;
    public final TrackedEvent event;
    public final String logTag;

    /**
     * Only taskType 1 gets the RTT log tag; every other value, including 0, gets the core tracking
     * tag. The event is stored as given on both branches.
     */
    public EventTask(Context context, TrackedEvent event, int taskType) {
        super(context);
        this.taskType = taskType;
        switch (taskType) {
            case 1:
                this.event = event;
                logTag = "RTT_1.2.00_ShowRttTask";
                return;
            default:
                this.event = event;
                logTag = "Core_TrackEventTask";
        }
    }

    @Override public TaskResult execute() {
        switch (taskType) {
            case 0:
                return executeTrackEvent();
            default:
                return executeShowRtt();
        }
    }

    /**
     * Each gate below returns taskResult early, so a campaign goes to CampaignHandler only when
     * storage is not blocked, the minimum delay has passed, the event name is a cached trigger
     * event, an eligible campaign exists, and the SDK, app and RTT switches are all on.
     */
    private TaskResult executeShowRtt() {
        AppLogger.verbose(logTag + " execute() : " + event);
        try {
            Context context = this.context;
            NullChecks.checkNotNullMessage(context, "context");
            // Double-checked lazy creation: the unlocked read is the fast path, and the second
            // read under the class lock keeps two tasks from each building their own processor.
            TriggerProcessor triggerProcessor = RttInstanceProvider.instance;
            if (triggerProcessor == null) {
                synchronized (RttInstanceProvider.class) {
                    triggerProcessor = RttInstanceProvider.instance;
                    if (triggerProcessor == null) {
                        MoEngageEventTracker tracker = new MoEngageEventTracker(3);
                        CampaignApiClient apiClient = new CampaignApiClient(tracker);
                        TriggerStorage storage = new TriggerStorage(context, SdkConfig.getConfig());
                        ConditionEvaluator evaluator = new ConditionEvaluator(10);
                        triggerProcessor = new TriggerProcessor(apiClient, storage, evaluator, SdkConfig.getConfig());
                    }
                    RttInstanceProvider.instance = triggerProcessor;
                }
            }
            if (triggerProcessor.storage.isTriggerBlocked()) {
                return taskResult;
            }
            // A trigger may show only once the last show time plus the minimum delay is in the
            // past. For example, last shown at 1,000,000 ms with a 60,000 ms delay gives
            // 1,060,000, so at a current time of 1,050,000 the task stops here.
            long nextTime = triggerProcessor.storage.getLastShowTime() + triggerProcessor.storage.getMinimumDelay();
            char[] unusedChars = BundleLogger.charTable;
            if (nextTime >= System.currentTimeMillis()) {
                AppLogger.verbose(logTag + " execute() : device trigger was shown recently cannot show now.");
                return taskResult;
            }
            AppLogger.verbose(logTag + " execute() : Rtt Events: " + (Set<String>) triggerProcessor.cache
                    .triggerEvents);
            Set<String> triggerEvents = (Set<String>) triggerProcessor.cache.triggerEvents;
            String name = event.name;
            NullChecks.checkNotNullMessage(name, "event.name");
            if (!triggerEvents.contains(name)) {
                return taskResult;
            }
            CampaignPayload campaignPayload = triggerProcessor.getEligibleCampaign(event);
            if (campaignPayload == null) {
                return taskResult;
            }
            AppLogger.verbose(logTag + " execute() : Eligible campaign " + campaignPayload);
            FeatureStatus featureStatus = triggerProcessor.getFeatureStatus();
            boolean sdkDisabled = false;
            if (!featureStatus.isSdkEnabled) {
                sdkDisabled = true;
            }
            // Proceeds only if the feature status reports the SDK enabled and the remote config
            // has both the app and RTT flags set; otherwise control falls through to the disabled
            // log below.
            if (!sdkDisabled) {
                RemoteConfigManager remoteConfigManager = RemoteConfigManager.instance;
                RemoteConfig remoteConfig = RemoteConfigManager.config;
                if (remoteConfig.isAppEnabled && remoteConfig.isRttEnabled) {
                    // A null result sends the campaign, still holding its local payload, to
                    // processOfflineNotification2. A result that is successful, eligible and
                    // carries a non-empty payload replaces the campaign's payload before it is
                    // shown. Any other result hands nothing to CampaignHandler.
                    TriggerResult showResult = triggerProcessor.fetchCampaignPayload(campaignPayload, event);
                    if (showResult == null) {
                        new CampaignHandler(2).processOfflineNotification2(context, campaignPayload);
                    } else if (showResult.isSuccess && showResult.isEligible
                            && showResult.payload != null && showResult.payload.length() != 0) {
                        campaignPayload.payload = showResult.payload;
                        new CampaignHandler(2).showNotification2(context, campaignPayload, false);
                    }

                    AppLogger.verbose(logTag + " execute() : ");
                    return taskResult;
                }
            }
            AppLogger.verbose(logTag + " execute() : Account or feature is disabled. Will not make API call.");
            return taskResult;
        } catch (Exception e) {
            AppLogger.error(logTag + " execute() : ", e);
        }
        AppLogger.verbose(logTag + " execute() : ");
        return taskResult;
    }

    /**
     * Builds a new MoEngageEventTracker on every run. Failures are logged, not rethrown, and
     * taskResult is returned either way.
     */
    private TaskResult executeTrackEvent() {
        try {
            AppLogger.verbose(logTag + " execute() : Executing task");
            MoEngageEventTracker tracker = new MoEngageEventTracker(0);
            Context context = this.context;
            NullChecks.checkNotNullMessage(context, "context");
            tracker.trackEvent(context, event);
            AppLogger.verbose(logTag + " execute() : Completed task");
        } catch (Exception e) {
            AppLogger.error(logTag + " execute() : ", e);
        }
        return taskResult;
    }

    @Override public boolean requiresSync() {
        return false;
    }

    /**
     * Human readable task name for task identification.
     *
     * @return Name of the task.
     */
    @Override public String getTaskName() {
        // Names follow the same split as execute(): 0 is tracking, any other value is the trigger
        // path.
        switch (taskType) {
            case 0:
                return "TRACK_EVENT";
            default:
                return "RTT_SHOW_RTT";

        }

    }
}
