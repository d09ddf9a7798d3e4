/*
 * Base activity that creates one ActivityComponentManager per instance, lazily, and hands out its
 * generated component. Its constructor registers EmailVerificationInjector, which injects the
 * activity once its context becomes available. The activity also returns Hilt's activity
 * view-model factory, which wraps the default factory.
 */
package app.settings.hilt;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import base.BaseActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseInjectedActivity extends BaseActivity implements GeneratedComponentManager {

    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Read and set by EmailVerificationInjector, so injection happens at most once per instance.
     */
    public boolean injected = false;

    public BaseInjectedActivity() {
        addOnContextAvailableListener(new EmailVerificationInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the inner check inside the lock prevents a second manager from being
        // created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }
}
