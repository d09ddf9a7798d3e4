/*
 * Base for the admin management activity that owns its Hilt component, built lazily and at most
 * once, and that routes the default view model factory through it. Its constructor registers a
 * ManageAdminContextListener, which uses the injected flag and generatedComponent() to hand the
 * activity to the component when a context first becomes available.
 */
package admin.injection;

import base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class ManageAdminActivityBase extends BaseActivity implements GeneratedComponentManager {
    public ManageAdminActivityBase() {
        // Registered in the constructor so that the listener is in place before the activity's
        // context becomes available.
        addOnContextAvailableListener(new ManageAdminContextListener(this));
    }

    public final Object componentLock = new Object();
    public volatile ActivityComponentManager componentManager;
    /**
     * Read and set by ManageAdminContextListener so the activity is handed to its component only
     * once.
     */
    public boolean injected = false;

    // Lazily creates the component manager with double-checked locking.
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
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
