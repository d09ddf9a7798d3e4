/*
 * Supplies the activity's Hilt component, building its ActivityComponentManager once with
 * double-checked locking. View model creation goes through Hilt's activity factory wrapped around
 * the default one.
 */
package app.ixmeren;

import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt plumbing for IxmeRenActivity. Injection happens through a context-available listener
 * rather than an override.
 */
public abstract class HiltActivityBase extends BaseActivity implements GeneratedComponentManager<Object> {

    /**
     * volatile so a thread that skips the lock still sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public HiltActivityBase() {
        // Registered in the constructor so the listener is in place before the context becomes
        // available, which happens before onCreate.
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
