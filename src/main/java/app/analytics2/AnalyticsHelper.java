/*
 * Tracks the user's analytics session and decides when a new one must start. Activity starts and
 * notification clicks each turn into a TrafficSource and pass through updateSessionIfRequired2.
 * Under the lock, that method either fills in the source of a session that has just started,
 * starts a new session after inactivity or a source change, or keeps the current one. Starting a
 * session batches earlier data first, then builds the new session and saves it through the shared
 * ConfigManager's repository, which each method creates lazily if it does not exist yet. The
 * session field is the shared state, and the constructor loads it from storage.
 */
package app.analytics2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.inapp.ConfigCache;
import app.inapp.InAppEvaluator;
import app.auth.contract.ConfigFetcher;
import app.sdkconfig.SdkConfig;
import app.storage.CoreInstanceProvider;
import app.util2.NullChecks;

import batching.DataBatcher;

import utils.BundleLogger;

import inapp.notification.ConfigManager;

import logging.AppLogger;

import remoteconfig.RemoteConfigManager;

import data.AnalyticsSession;
import sessions.TrafficSource;

import java.util.Date;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

/**
 * getInstance hands out one shared instance; each instance keeps its own in-memory session, lock
 * and appOpenProcessed flag.
 */
public class AnalyticsHelper {
    /**
     * Volatile so the double-checked locking in getInstance never sees a partly constructed
     * object.
     */
    public static volatile AnalyticsHelper instance = null;
    /**
     * Guards session changes. Methods that hold it call others that take it again, which works
     * because Java monitors are reentrant.
     */
    public final Object lock = new Object();
    public Context context;

    /**
     * The current session in memory. It is null when nothing was stored or after clearSession, and
     * createAndPersistSession replaces it.
     */
    public AnalyticsSession session;
    /**
     * Set after the first activity start that the SDK allowed to be processed, so later starts on
     * the same instance skip source detection; nothing here resets it.
     */
    public boolean appOpenProcessed;
    public NullChecks sessionHelper;

    public AnalyticsHelper(Context context) {
        this.context = context;
        SdkConfig config = SdkConfig.getInstance();
        NullChecks.checkParameterNotNull(context, "context");
        NullChecks.checkParameterNotNull(config, "config");
        // Lazily create the shared instance on first use
        ConfigManager configManager = CoreInstanceProvider.coreInstance;
        if (configManager == null) {
            synchronized (CoreInstanceProvider.class) {
                // Read again inside the lock so a thread that waited does not build a second
                // ConfigManager after another thread has stored one.
                configManager = CoreInstanceProvider.coreInstance;
                if (configManager == null) {
                    configManager = new ConfigManager(new ConfigCache(new InAppEvaluator(0)), new ConfigFetcher(context, config), config);
                }
                CoreInstanceProvider.coreInstance = configManager;
            }
        }
        // Restores a session saved by persistSession in an earlier run, so the first update
        // compares against it instead of starting fresh.
        this.session = configManager.repository.loadSession();
        this.sessionHelper = new NullChecks(4);
    }

    /**
     * Double-checked locking: only the call that creates the instance uses its context, and later
     * calls ignore their argument.
     */
    public static AnalyticsHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (AnalyticsHelper.class) {
                if (instance == null) {
                    instance = new AnalyticsHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * Derives the traffic source from the launching intent and updates the session, at most once
     * per instance once the SDK is enabled.
     */
    public void onActivityStart2(Activity activity) {
        AppLogger.verbose("Core_AnalyticsHelper onActivityStart() : Will try to process traffic information.");
        if (this.session != null) {
            AppLogger.verbose("Core_AnalyticsHelper onActivityStart() : Existing Session " + this.session.toString());
        }
        Context applicationContext = activity.getApplicationContext();
        SdkConfig config = SdkConfig.getInstance();
        NullChecks.checkParameterNotNull(applicationContext, "context");
        NullChecks.checkParameterNotNull(config, "config");
        ConfigManager instance2 = CoreInstanceProvider.coreInstance;
        if (instance2 == null) {
            synchronized (CoreInstanceProvider.class) {
                instance2 = CoreInstanceProvider.coreInstance;
                if (instance2 == null) {
                    instance2 = new ConfigManager(new ConfigCache(new InAppEvaluator(0)), new ConfigFetcher(applicationContext, config), config);
                }
                CoreInstanceProvider.coreInstance = instance2;
            }
        }
        // While the SDK is disabled, appOpenProcessed stays false, so a later start is evaluated
        // again.
        if (!instance2.getFeatureStatus().isSdkEnabled) {
            AppLogger.verbose("Core_AnalyticsHelper onActivityStart() : SDK Disabled.");
        } else if (this.appOpenProcessed) {
            AppLogger.verbose("Core_AnalyticsHelper onActivityStart() : App Open already processed. Ignoring");
        } else {
            try {
                AppLogger.verbose("Core_AnalyticsHelper updateUserSessionIfRequired() : ");
                Context applicationContext1 = activity.getApplicationContext();
                TrafficSourceExtractor trafficSourceExtractor = new TrafficSourceExtractor();
                RemoteConfigManager remoteConfigManager = RemoteConfigManager.INSTANCE;
                // Remote-config keys handed to both extractors as keys to ignore.
                Set<String> ignorableKeys = RemoteConfigManager.config.sourceExtras;
                TrafficSource trafficSource = null;
                Intent intent = activity.getIntent();
                if (intent != null) {
                    Uri data = intent.getData();
                    Bundle extras = intent.getExtras();
                    // The URI takes priority: extras are read only when the URI yields no source
                    // or an empty one. If both yield non-empty sources, the URI's source is used.
                    if (data != null) {
                        TrafficSource fromUri = trafficSourceExtractor.extractFromUri(data, ignorableKeys);
                        if (!TrafficSource.isEmpty(fromUri)) {
                            trafficSource = fromUri;
                        }
                    }
                    if (trafficSource == null && extras != null) {
                        TrafficSource fromBundle = trafficSourceExtractor.extractFromBundle(extras, ignorableKeys);
                        if (!TrafficSource.isEmpty(fromBundle)) {
                            trafficSource = fromBundle;
                        }
                    }
                    // An intent that yields no source gets an empty TrafficSource instead of null;
                    // only a null intent leaves trafficSource null when it reaches
                    // updateSessionIfRequired2.
                    if (trafficSource == null) {
                        trafficSource = new TrafficSource();
                    }
                }
                StringBuilder sb = new StringBuilder();
                sb.append("Core_AnalyticsHelper updateUserSessionIfRequired() : Computed Source ");
                sb.append(trafficSource);
                AppLogger.verbose(sb.toString());
                updateSessionIfRequired2(applicationContext1, trafficSource);
            } catch (Exception e) {
                AppLogger.error("Core_AnalyticsHelper onAppOpen() : Exception: ", e);
            }
            // Set even when the try block threw, so a failed start is not retried on the next
            // activity start.
            this.appOpenProcessed = true;
        }
    }

    /**
     * Unlike onActivityStart2, this runs on every click with no appOpenProcessed guard. Any
     * exception, including one from the session update, is logged and dropped.
     */
    public void onNotificationClicked2(Context context, TrafficSource trafficSource) {
        try {
            AppLogger.verbose("Core_AnalyticsHelper onNotificationClicked() : Source " + trafficSource);
            SdkConfig config = SdkConfig.getInstance();
            NullChecks.checkParameterNotNull(context, "context");
            NullChecks.checkParameterNotNull(config, "config");
            ConfigManager configManager = CoreInstanceProvider.coreInstance;
            if (configManager == null) {
                synchronized (CoreInstanceProvider.class) {
                    configManager = CoreInstanceProvider.coreInstance;
                    if (configManager == null) {
                        configManager = new ConfigManager(new ConfigCache(new InAppEvaluator(0)), new ConfigFetcher(context, config), config);
                    }
                    CoreInstanceProvider.coreInstance = configManager;
                }
            }
            if (!configManager.getFeatureStatus().isSdkEnabled) {
                AppLogger.verbose("Core_AnalyticsHelper onNotificationClicked() : SDK disabled");
            } else {
                updateSessionIfRequired2(context, trafficSource);
            }
        } catch (Exception e) {
            AppLogger.error("Core_AnalyticsHelper onNotificationClicked() : ", e);
        }
    }

    /**
     * Batches the previous session's data before the new session replaces it. When called from
     * updateSessionIfRequired2, which already holds the lock, the monitor is simply re-entered.
     */
    public final void batchAndStartSession(Context context, TrafficSource trafficSource) {
        synchronized (this.lock) {
            AppLogger.verbose("Core_AnalyticsHelper batchPreviousDataAndCreateNewSession() : Will try to batch data and create new session");
            DataBatcher.getInstance().batchData(context);
            createAndPersistSession(context, trafficSource);
        }
    }

    /**
     * Start time and timestamp come from one clock reading, so the ISO string and the millisecond
     * value describe the same instant. The method is not synchronized itself; the callers here
     * reach it through batchAndStartSession under the lock.
     */
    public final AnalyticsSession createAndPersistSession(Context context, TrafficSource trafficSource) {
        char[] chars = BundleLogger.charTable;
        long currentTimeMillis = System.currentTimeMillis();
        String uuid = UUID.randomUUID().toString();
        Date date = new Date();
        date.setTime(currentTimeMillis);
        String formattedDate = BundleLogger.formatIsoTime(date);
        AnalyticsSession analyticsSession = new AnalyticsSession(uuid, formattedDate, trafficSource, currentTimeMillis);
        // The field is set before saving, so the in-memory session is already replaced even if
        // persistSession throws.
        this.session = analyticsSession;
        AppLogger.verbose("Core_AnalyticsHelper createAndPersistNewSession() : New session: " + this.session.toString());
        persistSession(context, this.session);
        return this.session;
    }

    /**
     * The in-memory session is cleared under the lock, but the stored copy is cleared only after
     * the lock is released. The next update then starts a new session because session is null.
     */
    public void clearSession() {
        synchronized (this.lock) {
            this.session = null;
        }
        Context context = this.context;
        SdkConfig config = SdkConfig.getInstance();
        NullChecks.checkParameterNotNull(context, "context");
        NullChecks.checkParameterNotNull(config, "config");
        ConfigManager configManager = CoreInstanceProvider.coreInstance;
        if (configManager == null) {
            synchronized (CoreInstanceProvider.class) {
                configManager = CoreInstanceProvider.coreInstance;
                if (configManager == null) {
                    configManager = new ConfigManager(new ConfigCache(new InAppEvaluator(0)), new ConfigFetcher(context, config), config);
                }
                CoreInstanceProvider.coreInstance = configManager;
            }
        }
        configManager.repository.clearSession();
    }

    public final void persistSession(Context context, AnalyticsSession analyticsSession) {
        // A null session writes nothing and leaves storage unchanged.
        if (analyticsSession != null) {
            SdkConfig config = SdkConfig.getInstance();
            NullChecks.checkParameterNotNull(context, "context");
            NullChecks.checkParameterNotNull(config, "config");
            ConfigManager configManager = CoreInstanceProvider.coreInstance;
            if (configManager == null) {
                synchronized (CoreInstanceProvider.class) {
                    configManager = CoreInstanceProvider.coreInstance;
                    if (configManager == null) {
                        configManager = new ConfigManager(new ConfigCache(new InAppEvaluator(0)), new ConfigFetcher(context, config), config);
                    }
                    CoreInstanceProvider.coreInstance = configManager;
                }
            }
            NullChecks.checkParameterNotNull(analyticsSession, "session");
            configManager.repository.saveSession(analyticsSession);
        }
    }

    /**
     * Checks run in a fixed order. With no session, a new one starts. An empty source within three
     * seconds of the start takes the new source in place. An expired session is replaced.
     * Otherwise a new session starts only if the source changed. Each branch that starts a session
     * batches earlier data first.
     */
    public final void updateSessionIfRequired2(Context context, TrafficSource trafficSource) {
        synchronized (this.lock) {
            AppLogger.verbose("Core_AnalyticsHelper updateSessionIfRequired() : New source: " + trafficSource);
            if (this.session == null) {
                AppLogger.verbose("Core_AnalyticsHelper updateSessionIfRequired() : No saved session for user will create a new session.");
                batchAndStartSession(context, trafficSource);
                return;
            }
            AppLogger.verbose("Core_AnalyticsHelper updateSessionIfRequired() : Current Session: " + this.session);
            NullChecks helper = this.sessionHelper;
            AnalyticsSession analyticsSession = this.session;
            char[] chars = BundleLogger.charTable;
            long currentTimeMillis = System.currentTimeMillis();
            Objects.requireNonNull(helper);
            // A session without a source may still take one within its first three seconds
            boolean canUpdateSource = analyticsSession != null && TrafficSource.isEmpty(analyticsSession.source)
                    && (currentTimeMillis - BundleLogger.parseIsoTime(analyticsSession.startTime).getTime()) / 1000L <= 3L;
            // Elapsed milliseconds are divided by 1000 with integer division. So 3999 ms after the
            // start gives 3 and the source may still be set, while 4000 ms gives 4 and falls
            // through.
            if (canUpdateSource) {
                AppLogger.verbose("Core_AnalyticsHelper updateSessionIfRequired() : Updating Traffic source.");
                // Only the in-memory session changes here; this path does not call persistSession.
                this.session.source = trafficSource;
                AppLogger.verbose("Core_AnalyticsHelper updateSessionIfRequired() : Updated session: " + this.session);
                return;
            }
            AppLogger.verbose("Core_AnalyticsHelper updateSessionIfRequired() : Cannot update existing session, will create a new session if required.");
            NullChecks checker = this.sessionHelper;
            long timestamp = this.session.timestamp;
            RemoteConfigManager remoteConfigManager = RemoteConfigManager.INSTANCE;
            // A true result from hasWindowPassed for the session timestamp and configured timeout
            // starts a new session.
            boolean sessionExpired = checker.hasWindowPassed(timestamp, RemoteConfigManager.config.sessionInactiveDuration, System.currentTimeMillis());
            if (sessionExpired) {
                AppLogger.verbose("Core_AnalyticsHelper updateSessionIfRequired() : Previous session has expired. Will create a new session");
                batchAndStartSession(context, trafficSource);
                return;
            }
            // Outcome of the checks below: a new session starts when the saved source is empty and
            // the new one is not, or when both are non-empty and unequal. It does not start when
            // the new source is empty, whatever the saved one holds.
            boolean sourceChanged = true;
            TrafficSource source = this.session.source;
            Objects.requireNonNull(this.sessionHelper);
            if (!TrafficSource.isEmpty(source) || !TrafficSource.isEmpty(trafficSource)) {
                if (!TrafficSource.isEmpty(source) || TrafficSource.isEmpty(trafficSource)) {
                    if (TrafficSource.isEmpty(source) || !TrafficSource.isEmpty(trafficSource)) {
                        // Reached only when neither source is empty.
                        sourceChanged = !source.equals(trafficSource);
                    } else {
                        // Saved source non-empty and new one empty: the existing session keeps its
                        // source.
                        sourceChanged = false;
                    }
                }
            } else {
                // Both sources empty: there is nothing to compare, and the session continues.
                sourceChanged = false;
            }
            // With no change the session continues unchanged and nothing is written.
            if (sourceChanged) {
                AppLogger.verbose("Core_AnalyticsHelper updateSessionIfRequired() : Source changed. will create a new session");
                batchAndStartSession(context, trafficSource);
            }
        }
    }
}
