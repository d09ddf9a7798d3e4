/*
 * Background task with two behaviours chosen by its type code: 0 records an app close through
 * LifecycleTracker, and any other value syncs remote config. execute, requiresNetwork and
 * getTaskName switch on that code, so only type 0 runs without network and is named APP_CLOSE.
 * Both paths log and swallow exceptions raised during the work and return the inherited
 * taskResult.
 */
package core.tasks;

import android.content.Context;

import app.util2.NullChecks;
import configsync.ConfigSyncHandler;
import lifecycle.LifecycleTracker;
import utils.BundleLogger;
import local.LocalRepository;
import logging.AppLogger;
import remote.ApiManager;
import remote.RemoteRepository;
import coredata.CoreRepository;
import app.sdkconfig.SdkConfig;
import core.CoreInjector;
import task.BaseTask;
import task.TaskResult;

public final class CoreTask extends BaseTask {
    /**
     * 0 selects app close; any other value selects config sync in execute, requiresNetwork and
     * getTaskName.
     */
    public final int type;
    public final String tag;

    public CoreTask(Context context, int type) {
        super(context);
        this.type = type;
        // Only 1 picks the config tag; every other value, including 0 and for example 2, gets the
        // app-close tag.
        switch (type) {
            case 1:
                NullChecks.checkParameterNotNull(context, "context");
                this.tag = "Core_ConfigApiNetworkTask";
                return;
            default:
                NullChecks.checkParameterNotNull(context, "context");
                this.tag = "Core_AppCloseTask";
                return;
        }
    }

    @Override // task.BaseTask
    public TaskResult execute() {
        switch (type) {
            case 0:
                {
                    try {
                        AppLogger.verbose(tag + " execute() : Executing.");
                        LifecycleTracker.getInstance(context).onAppClose();
                        AppLogger.verbose(tag + " execute() : Completed.");
                    } catch (Exception e) {
                        AppLogger.error(tag + " execute() : Exception: ", e);
                    }
                    // Returned whether or not onAppClose threw; this path never sets success, so
                    // it keeps whatever BaseTask gave it.
                    TaskResult result = this.taskResult;
                    NullChecks.checkNotNullMessage(result, "taskResult");
                    return result;
                }
            default:
                {
                    AppLogger.verbose(tag + " execute() : Executing task.");
                    TaskResult result;
                    try {
                        // With no app id the task returns early and leaves success untouched.
                        if (BundleLogger.isEmptyString(SdkConfig.getConfig().appId)) {
                            AppLogger.verbose(tag + " execute() : App id missing cannot make config api call.");
                            result = this.taskResult;
                            NullChecks.checkNotNullMessage(result, "taskResult");
                            return result;
                        }
                        Context appContext = context;
                        NullChecks.checkNotNullMessage(appContext, "context");
                        SdkConfig sdkConfig = SdkConfig.getConfig();
                        NullChecks.checkNotNullMessage(sdkConfig, "SdkConfig.getConfig()");
                        // Lazily creates the shared repository
                        CoreRepository repository = CoreInjector.repository;
                        // Same double-checked creation as SdkPushRepository, locked on
                        // CoreInjector, but built from the global SdkConfig rather than an
                        // instance's config.
                        if (repository == null) {
                            synchronized (CoreInjector.class) {
                                repository = CoreInjector.repository;
                                if (repository == null) {
                                    repository = new CoreRepository(new RemoteRepository(new ApiManager(0)), new LocalRepository(appContext, sdkConfig), sdkConfig);
                                }
                                CoreInjector.repository = repository;
                            }
                        }
                        // When the SDK is disabled no sync is attempted and success stays as it
                        // was.
                        if (!repository.getPushInfo().enabled) {
                            AppLogger.verbose(tag + " execute() : SDK disabled");
                            result = this.taskResult;
                            NullChecks.checkNotNullMessage(result, "taskResult");
                            return result;
                        }
                        // ConfigSyncHandler runs only after a successful sync, and success mirrors
                        // the result, so a false sync leaves success false.
                        boolean synced = repository.syncConfig();
                        if (synced) {
                            Context syncContext = context;
                            NullChecks.checkNotNullMessage(syncContext, "context");
                            ConfigSyncHandler.onConfigSynced(syncContext);
                        }
                        this.taskResult.success = synced;
                        AppLogger.verbose(tag + " execute() : Completed execution.");
                    } catch (Exception e) {
                        AppLogger.error(tag + " execute() : ", e);
                    }
                    result = this.taskResult;
                    NullChecks.checkNotNullMessage(result, "taskResult");
                    return result;
                }
        }
    }

    @Override // task.BaseTask
    public boolean requiresNetwork() {
        // Type 0 is the only case without network; types 1, 2 or any other value all need it.
        switch (type) {
            case 0:
                return false;
            default:
                return true;
        }
    }

    @Override // task.BaseTask
    public String getTaskName() {
        switch (type) {
            case 0:
                return "APP_CLOSE";
            default:
                return "SYNC_CONFIG";
        }
    }
}
