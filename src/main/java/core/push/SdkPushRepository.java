/*
 * Answers push queries from the process-wide CoreRepository kept in CoreInjector.repository. Each
 * method null-checks the stored context and config, then runs the same double-checked lazy
 * creation, building the repository from a RemoteRepository over ApiManager(0) and a
 * LocalRepository. Whichever caller runs first decides which context and config the shared
 * repository keeps. Reads go to getPushInfo, getPushTokens and getPushSettings, while setFcmToken
 * writes the token under the registration_id key in local storage.
 */
package core.push;

import android.content.Context;

import app.util2.NullChecks;
import local.LocalRepository;
import model.PushInfo;
import remote.ApiManager;
import remote.RemoteRepository;
import coredata.CoreRepository;
import app.sdkconfig.SdkConfig;
import core.CoreInjector;

/**
 * Each method resolves the shared CoreRepository from CoreInjector, creating it on first use
 * with this instance's context and config.
 */
public final class SdkPushRepository implements PushRepository {
    /**
     * Used only if this instance is the one that creates the shared repository; once it exists
     * these are ignored.
     */
    public final Context context;
    public final SdkConfig config;

    public SdkPushRepository(Context context, SdkConfig sdkConfig) {
        this.context = context;
        this.config = sdkConfig;
    }

    @Override // core.push.PushRepository
    public PushInfo getPushInfo() {
        Context appContext = this.context;
        SdkConfig sdkConfig = this.config;
        // Checked on every call, even when the repository already exists and neither value is
        // used.
        NullChecks.checkParameterNotNull(appContext, "context");
        NullChecks.checkParameterNotNull(sdkConfig, "config");
        CoreRepository repository = CoreInjector.repository;
        if (repository == null) {
            // Locks on the CoreInjector class, the same lock CoreTask uses, so concurrent first
            // calls build a single repository.
            synchronized (CoreInjector.class) {
                repository = CoreInjector.repository;
                if (repository == null) {
                    repository = new CoreRepository(new RemoteRepository(new ApiManager(0)), new LocalRepository(appContext, sdkConfig), sdkConfig);
                }
                // The assignment sits inside the lock but outside the inner check, so it rewrites
                // the same instance when another thread created it first.
                CoreInjector.repository = repository;
            }
        }
        return repository.getPushInfo();
    }

    @Override // core.push.PushRepository
    public void setFcmToken(String fcmToken) {
        // The token is checked before the repository is touched, so a null token fails without
        // creating it.
        NullChecks.checkParameterNotNull(fcmToken, "token");
        Context appContext = this.context;
        SdkConfig sdkConfig = this.config;
        NullChecks.checkParameterNotNull(appContext, "context");
        NullChecks.checkParameterNotNull(sdkConfig, "config");
        CoreRepository repository = CoreInjector.repository;
        if (repository == null) {
            synchronized (CoreInjector.class) {
                repository = CoreInjector.repository;
                if (repository == null) {
                    repository = new CoreRepository(new RemoteRepository(new ApiManager(0)), new LocalRepository(appContext, sdkConfig), sdkConfig);
                }
                CoreInjector.repository = repository;
            }
        }
        // Key and token are checked again just before the local write.
        NullChecks.checkParameterNotNull("registration_id", "key");
        NullChecks.checkParameterNotNull(fcmToken, "token");
        repository.localRepository.putString("registration_id", fcmToken);
    }

    @Override // core.push.PushRepository
    public String getFcmToken() {
        Context appContext = this.context;
        SdkConfig sdkConfig = this.config;
        NullChecks.checkParameterNotNull(appContext, "context");
        NullChecks.checkParameterNotNull(sdkConfig, "config");
        CoreRepository repository = CoreInjector.repository;
        if (repository == null) {
            synchronized (CoreInjector.class) {
                repository = CoreInjector.repository;
                if (repository == null) {
                    repository = new CoreRepository(new RemoteRepository(new ApiManager(0)), new LocalRepository(appContext, sdkConfig), sdkConfig);
                }
                CoreInjector.repository = repository;
            }
        }
        // A missing token makes the check below fail instead of returning null to the caller.
        String fcmToken = (String) repository.getPushTokens().fcmToken;
        NullChecks.checkNotNullMessage(fcmToken, "CoreInjector.getRepos\u2026.getPushTokens().fcmToken");
        return fcmToken;
    }

    @Override // core.push.PushRepository
    public boolean isPushEnabled() {
        Context appContext = this.context;
        SdkConfig sdkConfig = this.config;
        NullChecks.checkParameterNotNull(appContext, "context");
        NullChecks.checkParameterNotNull(sdkConfig, "config");
        CoreRepository repository = CoreInjector.repository;
        if (repository == null) {
            synchronized (CoreInjector.class) {
                repository = CoreInjector.repository;
                if (repository == null) {
                    repository = new CoreRepository(new RemoteRepository(new ApiManager(0)), new LocalRepository(appContext, sdkConfig), sdkConfig);
                }
                CoreInjector.repository = repository;
            }
        }
        // The enabled state comes from push settings, not from the PushInfo that getPushInfo
        // returns.
        return repository.getPushSettings().pushEnabled;
    }
}
