/*
 * Implements SdkRepository on top of one ConfigManager held in the static
 * CoreInstanceProvider.coreInstance. Every method except getApiClient first null-checks its
 * context and config. It then creates that shared manager on first use under the class lock and
 * delegates to the manager or its storage repository. Because the manager is built from the
 * context and config of whichever instance calls first, later instances reuse that same manager
 * whatever config they were given.
 */
package sdk.repository;

import android.content.Context;

import app.sdkconfig.SdkConfig;

import app.storage.CoreInstanceProvider;

import inapp.notification.ConfigManager;

import app.inapp.ConfigCache;
import app.inapp.InAppEvaluator;

import app.auth.contract.ConfigFetcher;

import app.util2.NullChecks;

import network.BaseRequest;

import sdk.status.FeatureStatus;

import utils.RequestFactory;

/**
 * The context and config shape the shared manager only if this instance is the one that has to
 * create it; getApiClient also passes the context straight to RequestFactory.
 */
public final class SdkRepositoryImpl implements SdkRepository {
    public final Context context;
    public final SdkConfig config;

    public SdkRepositoryImpl(Context context, SdkConfig config) {
        this.context = context;
        this.config = config;
    }

    /**
     * Returns the shared manager's current feature status; nothing is cached in this class.
     */
    public FeatureStatus getFeatureStatus() {
        Context context = this.context;
        SdkConfig config = this.config;
        NullChecks.checkParameterNotNull(context, "context");
        NullChecks.checkParameterNotNull(config, "config");
        // The unlocked read is the fast path. The repeat read inside the synchronized block stops
        // two threads that both saw null from building separate managers, and the store after the
        // check writes back whichever instance was found or built.
        ConfigManager coreInstance = CoreInstanceProvider.coreInstance;
        if (coreInstance == null) {
            synchronized (CoreInstanceProvider.class) {
                coreInstance = CoreInstanceProvider.coreInstance;
                if (coreInstance == null) {
                    coreInstance = new ConfigManager(new ConfigCache(new InAppEvaluator(0)), new ConfigFetcher(context, config), config);
                }

                CoreInstanceProvider.coreInstance = coreInstance;
            }
        }

        return coreInstance.getFeatureStatus();
    }

    /**
     * Persists the trigger time through the shared manager's repository, the same store
     * getTriggerTime reads back.
     */
    public void setTriggerTime(long triggerTime) {
        Context context = this.context;
        SdkConfig config = this.config;
        NullChecks.checkParameterNotNull(context, "context");
        NullChecks.checkParameterNotNull(config, "config");
        ConfigManager coreInstance = CoreInstanceProvider.coreInstance;
        if (coreInstance == null) {
            synchronized (CoreInstanceProvider.class) {
                coreInstance = CoreInstanceProvider.coreInstance;
                if (coreInstance == null) {
                    coreInstance = new ConfigManager(new ConfigCache(new InAppEvaluator(0)), new ConfigFetcher(context, config), config);
                }

                CoreInstanceProvider.coreInstance = coreInstance;
            }
        }

        coreInstance.repository.storeTriggerTime(triggerTime);
    }

    /**
     * Unlike the other methods, this skips the shared manager and the null checks, building the
     * request from the context alone.
     */
    public BaseRequest getApiClient() {
        return RequestFactory.getBaseRequest(this.context);
    }

    public long getTriggerTime() {
        Context context = this.context;
        SdkConfig config = this.config;
        NullChecks.checkParameterNotNull(context, "context");
        NullChecks.checkParameterNotNull(config, "config");
        ConfigManager coreInstance = CoreInstanceProvider.coreInstance;
        if (coreInstance == null) {
            synchronized (CoreInstanceProvider.class) {
                coreInstance = CoreInstanceProvider.coreInstance;
                if (coreInstance == null) {
                    coreInstance = new ConfigManager(new ConfigCache(new InAppEvaluator(0)), new ConfigFetcher(context, config), config);
                }

                CoreInstanceProvider.coreInstance = coreInstance;
            }
        }

        return coreInstance.repository.getTriggerTime();
    }

    /**
     * Reads the opt-in flag that setOptedIn writes through the same shared repository.
     */
    public boolean isOptedIn() {
        Context context = this.context;
        SdkConfig config = this.config;
        NullChecks.checkParameterNotNull(context, "context");
        NullChecks.checkParameterNotNull(config, "config");
        ConfigManager coreInstance = CoreInstanceProvider.coreInstance;
        if (coreInstance == null) {
            synchronized (CoreInstanceProvider.class) {
                coreInstance = CoreInstanceProvider.coreInstance;
                if (coreInstance == null) {
                    coreInstance = new ConfigManager(new ConfigCache(new InAppEvaluator(0)), new ConfigFetcher(context, config), config);
                }

                CoreInstanceProvider.coreInstance = coreInstance;
            }
        }

        return coreInstance.repository.isOptedIn();
    }

    /**
     * Returns only the FCM token from the stored push tokens, passed through a null check on the
     * way out.
     */
    public String getPushToken() {
        Context context = this.context;
        SdkConfig config = this.config;
        NullChecks.checkParameterNotNull(context, "context");
        NullChecks.checkParameterNotNull(config, "config");
        ConfigManager coreInstance = CoreInstanceProvider.coreInstance;
        if (coreInstance == null) {
            synchronized (CoreInstanceProvider.class) {
                coreInstance = CoreInstanceProvider.coreInstance;
                if (coreInstance == null) {
                    coreInstance = new ConfigManager(new ConfigCache(new InAppEvaluator(0)), new ConfigFetcher(context, config), config);
                }

                CoreInstanceProvider.coreInstance = coreInstance;
            }
        }

        String fcmToken = (String) coreInstance.repository.getPushTokens().fcmToken;
        NullChecks.checkNotNullMessage(fcmToken, "StorageProvider.getRepos\u2026.getPushTokens().fcmToken");
        return fcmToken;
    }

    /**
     * Stores the flag in the shared repository, where isOptedIn reads it.
     */
    public void setOptedIn(boolean optedIn) {
        Context context = this.context;
        SdkConfig config = this.config;
        NullChecks.checkParameterNotNull(context, "context");
        NullChecks.checkParameterNotNull(config, "config");
        ConfigManager coreInstance = CoreInstanceProvider.coreInstance;
        if (coreInstance == null) {
            synchronized (CoreInstanceProvider.class) {
                coreInstance = CoreInstanceProvider.coreInstance;
                if (coreInstance == null) {
                    coreInstance = new ConfigManager(new ConfigCache(new InAppEvaluator(0)), new ConfigFetcher(context, config), config);
                }

                CoreInstanceProvider.coreInstance = coreInstance;
            }
        }

        coreInstance.repository.storeOptedIn(optedIn);
    }
}
