package app.clicklisteners;

import androidx.lifecycle.ViewModelProvider;
import base.BaseActivity;

public abstract class InjectableFaqActivity extends BaseActivity implements zf.b_2 {
    /**
     * volatile so that the unlocked null check in c() sees a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.a_2 hiltComponentManager;
    public boolean injected = false;
    public final Object componentLock = new Object();

    public InjectableFaqActivity() {
        // Registered in the constructor, so injection runs as soon as the context first becomes
        // available.
        addOnContextAvailableListener(new FaqActivityInjectCallback(this));
    }

    // Creates the component manager lazily with double-checked locking
    @Override
    public final Object c() {
        if (this.hiltComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.hiltComponentManager == null) {
                    this.hiltComponentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return this.hiltComponentManager.c();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return xf.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
