/*
 * Base activity that builds its Hilt component on demand and injects itself when a context first
 * becomes available. The injection goes through a listener added in the constructor, and the
 * default view-model factory is routed through Hilt.
 */
package app.expensename.ui;

import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectedActivity extends BaseActivity implements GeneratedComponentManager {

    /**
     * Volatile, so the unsynchronized null check in generatedComponent sees a fully published
     * manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * ActivityInjectorImpl sets this flag, so injection runs only once.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public InjectedActivity() {
        addOnContextAvailableListener(new ActivityInjectorImpl(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
