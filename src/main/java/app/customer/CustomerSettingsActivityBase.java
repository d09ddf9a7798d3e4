/*
 * Lazily builds one Hilt activity component per activity and injects the activity once, when its
 * context becomes available. The constructor registers CustomerSettingsInjector, which checks the
 * injected flag and calls generatedComponent. ViewModels requested without an explicit factory go
 * through Hilt's DefaultViewModelFactories, which wraps the superclass factory.
 */
package app.customer;

import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class CustomerSettingsActivityBase extends BaseActivity implements GeneratedComponentManager {
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager that another
     * thread has fully published.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public CustomerSettingsActivityBase() {
        addOnContextAvailableListener(new CustomerSettingsInjector(this));
    }

    @Override
    public final Object generatedComponent() {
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
