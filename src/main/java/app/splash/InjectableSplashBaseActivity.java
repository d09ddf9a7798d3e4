package app.splash;

import androidx.lifecycle.f0_2;

import base.BaseActivity;

/**
 * Injection runs from a context-available listener registered in the constructor, and only once,
 * guarded by injected.
 */
public abstract class InjectableSplashBaseActivity extends BaseActivity implements zf.b_2 {
    public final Object componentLock = new Object();
    /**
     * Volatile so the unlocked null check in c() never sees a partly constructed manager.
     */
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public boolean injected = false;

    public InjectableSplashBaseActivity() {
        addOnContextAvailableListener(new ActivityInjectListener(this));
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object c() {
        if (componentManager == null) {
            // The lock object is final and per instance, so only this activity's callers contend.
            Object obj = componentLock;
            synchronized (obj) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return componentManager.c();
    }

    @Override
    public f0_2.b_2 getDefaultViewModelProviderFactory() {
        return xf.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
