/*
 * Records an install or update event for the host app, gated by the remote install-tracking flag,
 * and isAsync reports true for it. execute reads the current version code from the database
 * instance and branches on the ordinal of the AppStatus given at construction. Afterwards it hands
 * the same version code to the shared ConfigManager repository. trackInstall is guarded by an
 * install-tracked flag in that repository, and trackUpdate by the last tracked version from it.
 * Each of them sets taskResult.success only when it actually sends an event.
 */
package app.task;

import android.content.Context;

import androidx.appcompat.widget.z_2;

import app.auth.contract.ConfigFetcher;
import app.inapp.ConfigCache;
import app.inapp.InAppEvaluator;
import app.sdkconfig.SdkConfig;
import app.storage.CoreInstanceProvider;
import app.storage.DatabaseManager;
import app.util2.NullChecks;

import com.moe.pushlibrary.MoEHelper;

import task.BaseTask;
import task.TaskResult;

import inapp.notification.ConfigManager;

import java.util.Date;

import logging.AppLogger;

import remoteconfig.RemoteConfigManager;

import state.AppStatus;

public class InstallUpdateTask extends BaseTask {
    /**
     * Set by the caller. Ordinal 0 leads to install tracking, ordinal 1 to update tracking, and
     * any other ordinal to neither.
     */
    public final AppStatus appStatus;

    @Override
    public String getTaskName() {
        return "INSTALL_UPDATE_TASK";
    }

    public InstallUpdateTask(Context context, AppStatus appStatus) {
        super(context);
        this.appStatus = appStatus;
    }

    @Override
    public boolean isAsync() {
        return true;
    }

    @Override
    public TaskResult execute() {
        try {
            AppLogger.verbose("Core_TrackInstallUpdateTask execute() : executing task.");

            RemoteConfigManager remoteConfigManager = RemoteConfigManager.instance;
            // With install tracking disabled remotely, nothing is tracked and the version code is
            // not handed to the repository either.
            if (!RemoteConfigManager.config.isInstallTrackingEnabled) {
                return this.taskResult;
            }

            AppLogger.verbose("Core_TrackInstallUpdateTask execute() : Tracked App Status: " + this.appStatus);
            DatabaseManager databaseManager = DatabaseManager.getInstance();
            int versionCode = databaseManager.getDbInstance(this.context).versionCode;
            int ordinal = this.appStatus.ordinal();
            // The branch is chosen by ordinal, so reordering the AppStatus constants changes which
            // event is sent.
            if (ordinal != 0) {
                if (ordinal == 1) {
                    trackUpdate(versionCode);
                }
            } else {
                trackInstall(versionCode);
            }

            Context context = this.context;
            SdkConfig config = SdkConfig.getInstance();
            NullChecks.checkParameterNotNull(context, "context");
            NullChecks.checkParameterNotNull(config, "config");
            // Lazily creates the shared ConfigManager with double-checked locking. The field is
            // re-read under the class lock so that two tasks racing here end up with one object.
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
            // Runs after either branch, even when the event was skipped as already tracked, so
            // every run that passes the flag check gives the repository the current version code.
            configManager.repository.updateVersion(versionCode);
            AppLogger.verbose("Core_TrackInstallUpdateTask execute() : completed task.");
        } catch (Exception e) {
            AppLogger.error("Core_TrackInstallUpdateTask execute() : ", e);
        }
        return this.taskResult;
    }

    public final void trackInstall(int appVersionCode) {
        // An install is sent at most once: the flag checked here is set at the end of this method,
        // and only after the preceding calls return without throwing.
        if (CoreInstanceProvider.getCoreInstance(this.context, SdkConfig.getInstance()).repository.isInstallTracked()) {
            AppLogger.warn("Core_TrackInstallUpdateTask execute() : Install event is already tracked will not track again.");
            return;
        }
        AppLogger.verbose("Core_TrackInstallUpdateTask execute() : Will track install.");
        // Keys put into the map: the version code, a fixed numeric SDK version, the current
        // wall-clock time in milliseconds and the OS name.
        z_2 valueMap = new z_2(12);
        valueMap.n("VERSION", appVersionCode);
        valueMap.n("sdk_ver", 11402);
        valueMap.n("INSTALLED_TIME", System.currentTimeMillis());
        valueMap.n("os", "ANDROID");
        MoEHelper.a(this.context).o("INSTALL", valueMap);
        CoreInstanceProvider.getCoreInstance(this.context, SdkConfig.getInstance()).repository.setInstallTracked(true);
        this.taskResult.success = true;
    }

    public final void trackUpdate(int appVersionCode) {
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
        // Equality is the only skip condition. A downgrade from 12 to 11 still differs, so it is
        // tracked with VERSION_FROM 12 and VERSION_TO 11.
        int lastTrackedVersion = configManager.repository.getLastTrackedVersion();
        if (appVersionCode == lastTrackedVersion) {
            AppLogger.warn("Core_TrackInstallUpdateTask trackUpdateEventIfRequired() : Update is already tracked for this version.");
            return;
        }
        AppLogger.verbose("Core_TrackInstallUpdateTask trackUpdateEventIfRequired() : Will track update.");
        z_2 valueMap = new z_2(12);
        valueMap.n("VERSION_FROM", lastTrackedVersion);
        valueMap.n("VERSION_TO", appVersionCode);
        valueMap.n("UPDATED_ON", new Date());
        MoEHelper.a(this.context).o("UPDATE", valueMap);
        this.taskResult.success = true;
    }
}
