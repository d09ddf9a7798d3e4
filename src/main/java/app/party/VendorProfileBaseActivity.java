package app.party;

import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class VendorProfileBaseActivity extends BaseActivity implements zf.b_2 {

    // Created lazily in c()
    public volatile ActivityComponentManager componentManager;

    // Used to ensure we make a single instance of componentManager
    public final Object componentLock = new Object();

    // Used to ensure we inject exactly once.
    public boolean injected = false;

    public VendorProfileBaseActivity() {
        // Registered in the constructor so injection runs as soon as a context exists, before the
        // activity's own setup.
        addOnContextAvailableListener(new VendorProfileInjectListener(this));
    }

    @Override
    public final Object c() {
        // Double-checked locking. Because the field is volatile, other threads see the manager
        // built under the lock without taking it themselves.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.c();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return xf.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

}
