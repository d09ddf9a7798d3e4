/*
 * Gives the sales item selection activity its Hilt plumbing. Construction registers a listener
 * that injects the activity on the context-available callback. That listener gets its component
 * from a manager created lazily, once, under a lock. View models obtained from the activity are
 * created through Hilt's activity factory wrapped around the default one.
 */
package app.item;

import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class SelectSalesItemActivityBase extends BaseActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    // Boolean flag to ensure that inject() is called only once.
    public boolean injected = false;

    public SelectSalesItemActivityBase() {
        // Registering here, rather than injecting directly, defers injection until the activity
        // has a context.
        this.addOnContextAvailableListener(new SelectSalesItemInjectionListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field lets the fast path skip the lock, and re-checking inside the lock
        // keeps two threads from each creating a manager.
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
