/*
 * Hilt-aware base activity. Its constructor registers FaqActivityInjectCallback, which injects
 * through the component manager this class creates on first use. It also wraps the default
 * view-model factory with Hilt's activity factory.
 */
package app.clicklisteners;

import androidx.lifecycle.ViewModelProvider;
import base.BaseActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class InjectableFaqActivity extends BaseActivity implements GeneratedComponentManager {
    /**
     * volatile so that the unlocked null check in generatedComponent() sees a fully built manager.
     */
    public volatile ActivityComponentManager hiltComponentManager;
    /**
     * Set by FaqActivityInjectCallback so injection happens at most once per instance.
     */
    public boolean injected = false;
    public final Object componentLock = new Object();

    public InjectableFaqActivity() {
        addOnContextAvailableListener(new FaqActivityInjectCallback(this));
    }

    // Creates the component manager lazily with double-checked locking
    @Override
    public final Object generatedComponent() {
        if (this.hiltComponentManager == null) {
            synchronized (this.componentLock) {
                // The second check under the lock keeps two threads that both saw null from each
                // building a manager.
                if (this.hiltComponentManager == null) {
                    this.hiltComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.hiltComponentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory takes the superclass factory as its delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
