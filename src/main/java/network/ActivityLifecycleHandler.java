/*
 * Counts started activities so that the first visible activity can mark stale in-app configuration
 * for resync, and forwards start and stop to an in-app listener and an event bus. Each callback
 * returns at once when CoreState reports the SDK as disabled, and catches and logs any Exception
 * so that none reaches the caller. activityCount is shared by onStart2 and onStop2 and changes
 * only while the SDK is enabled. HttpGetRequest also uses the two-argument constructor to carry a
 * response code in activityCount and a body in tag.
 */
package network;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;


import app.auth.contract.ConfigFetcher;
import app.inapp.ConfigCache;
import app.inapp.InAppEvaluator;
import app.lifecycle2.AppLifecycleListener;
import app.lifecycle2.CrashlyticsBridge;
import app.sdkconfig.SdkConfig;
import app.storage.CoreInstanceProvider;
import app.util2.NullChecks;
import logging.AppLogger;

import core.CoreState;

import events.EventBus;

import inapp.notification.ConfigManager;

import lifecycle.ActivityHolder;
import lifecycle.LifecycleTracker;

import utils.BundleLogger;

import java.util.Objects;

public class ActivityLifecycleHandler {

    /**
     * Updated without locking, so correct counts depend on the lifecycle callbacks running on one
     * thread.
     */
    public int activityCount;
    public final String tag;

    public ActivityLifecycleHandler(int activityCount, String tag) {
        this.activityCount = activityCount;
        this.tag = tag;
    }

    /**
     * This constructor leaves activityCount at 0, the right starting value for counting
     * activities.
     */
    public ActivityLifecycleHandler() {
        tag = "Core_ActivityLifecycleHandler";
    }

    public void onResume2(Activity activity) {
        try {
            // Loads CoreState before its status is read.
            CoreState instance = CoreState.INSTANCE;
            if (!CoreState.status.isEnabled) {
                return;
            }
            AppLogger.verbose(tag + " onResume() : ");
            LifecycleTracker.getInstance(
                    activity.getApplicationContext()).onActivityResumed(activity);
        } catch (Exception e) {
            AppLogger.error(tag + " onResume() : ", e);
        }
    }

    public void onStart2(Activity activity) {
        try {
            // Loads CoreState before its status is read.
            CoreState instance = CoreState.INSTANCE;
            if (!CoreState.status.isEnabled) {
                return;
            }
            // The increment comes before the check, so this start is counted even if the config
            // check throws, and only the first visible activity triggers the config check.
            activityCount++;
            if (activityCount == 1) {
                Context context = activity.getApplicationContext();
                NullChecks.checkNotNullMessage(context, "activity.applicationContext");
                refreshConfigIfStale(context);
                Objects.requireNonNull(SdkConfig.getInstance());
            }
            AppLogger.verbose(tag + " onStart() : Activity Start: " + activity.getClass().getName());
            CrashlyticsBridge bridge = CrashlyticsBridge.getInstance();
            Objects.requireNonNull(bridge);
            if (bridge.isInAppEnabled(activity.getApplicationContext())) {
                ((AppLifecycleListener) bridge.delegate).onActivityStart(activity);
            }
            EventBus eventBus = EventBus.instance;
            // Double-checked lazy creation of the shared EventBus: the second read under the class
            // lock stops two threads from each creating one.
            if (eventBus == null) {
                synchronized (EventBus.class) {
                    eventBus = EventBus.instance;
                    if (eventBus == null) {
                        eventBus = new EventBus(null);
                    }
                    EventBus.instance = eventBus;
                }
            }
            eventBus.post(new ActivityHolder(activity));
            Intent intent = activity.getIntent();
            BundleLogger.logBundle(tag, intent != null ? intent.getExtras() : null);
        } catch (Exception e) {
            AppLogger.error(tag + " onStart() : ", e);
        }
    }

    public void onStop2(Activity activity) {
        try {
            // Loads CoreState before its status is read.
            CoreState instance = CoreState.INSTANCE;
            if (!CoreState.status.isEnabled) {
                return;
            }
            // Paired with the increment in onStart2, so reaching 0 means no started activity
            // remains.
            activityCount--;
            CrashlyticsBridge bridge = CrashlyticsBridge.getInstance();
            Objects.requireNonNull(bridge);
            if (bridge.isInAppEnabled(activity.getApplicationContext())) {
                ((AppLifecycleListener) bridge.delegate).onActivityStop(activity);
            }
            AppLogger.verbose(tag + " onStop() : Activity Counter: " + activityCount);
            AppLogger.verbose(tag + " onStop() : Activity Stopped: " + activity.getClass().getName());
            if (activityCount == 0) {
                Objects.requireNonNull(SdkConfig.getInstance());
            }
        } catch (Exception e) {
            AppLogger.error(tag + " onStop() : ", e);
        }
    }

    public void refreshConfigIfStale(Context context) {
        SdkConfig config = SdkConfig.getInstance();
        NullChecks.checkNotNullMessage(config, "SdkConfig.getConfig()");
        // Uses the same double-checked pattern as the EventBus: one ConfigManager is created
        // lazily with the given context and config and stored in CoreInstanceProvider for later
        // calls.
        ConfigManager configManager = CoreInstanceProvider.coreInstance;
        if (configManager == null) {
            synchronized (CoreInstanceProvider.class) {
                configManager = CoreInstanceProvider.coreInstance;
                if (configManager == null) {
                    configManager = new ConfigManager(new ConfigCache(new InAppEvaluator(0)),
                            new ConfigFetcher(context, config), config);
                }
                CoreInstanceProvider.coreInstance = configManager;
            }
        }
        // Configuration counts as stale one hour (3,600,000 ms) after the last sync. If the sync
        // was at T, a check at T + 3,600,001 ms clears the synced flag, while a check at T +
        // 3,600,000 leaves it set.
        long staleAt = configManager.getLastSyncTime() + 3600000L;
        // Loads BundleLogger; the table itself is not used here.
        char[] charTable = BundleLogger.charTable;
        if (staleAt < System.currentTimeMillis()) {
            // Only the flag is cleared here, and no fetch starts in this method.
            configManager.repository.setSynced(false);
        }
    }

}
