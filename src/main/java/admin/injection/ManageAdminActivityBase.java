package admin.injection;

import base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class ManageAdminActivityBase extends BaseActivity implements zf.b_2 {
    public ManageAdminActivityBase() {
        // Field initializers below run before this body, so componentLock exists when the listener
        // is registered; injection waits until the context is available.
        addOnContextAvailableListener(new ManageAdminContextListener(this));
    }

    public final Object componentLock = new Object();
    public volatile ActivityComponentManager componentManager;
    public boolean injected = false;

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object c() {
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
        return xf.a_2.a(
                this, super.getDefaultViewModelProviderFactory());
    }
}
