package app.customer;

import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;
import components.ComponentOwner;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import viewmodel.ViewModelFactories;

/**
 * Base for CustomerSettingsActivity. The constructor registers the injector, so injection is set
 * up before any context exists.
 */
public abstract class CustomerSettingsActivityBase extends BaseActivity implements ComponentOwner {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public CustomerSettingsActivityBase() {
        addOnContextAvailableListener(new CustomerSettingsInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the inner
        // check stops two threads from building two managers.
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
        // The default factory is passed in as the fallback.
        return ViewModelFactories.getActivityViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
