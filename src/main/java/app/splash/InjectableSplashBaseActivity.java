/*
 * Base activity that supplies a lazily created Hilt activity component and triggers injection of
 * the splash activity once its context is available. The constructor registers an
 * ActivityInjectListener. That listener reads and sets the injected flag and calls
 * generatedComponent(), which builds the ActivityComponentManager under componentLock the first
 * time it is used.
 */
package app.splash;


import base.BaseActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class InjectableSplashBaseActivity extends BaseActivity implements GeneratedComponentManager {
    public final Object componentLock = new Object();
    /**
     * Volatile so the unlocked null check in generatedComponent() never sees a partly constructed manager.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * ActivityInjectListener sets this flag so injection runs at most once per instance.
     */
    public boolean injected = false;

    public InjectableSplashBaseActivity() {
        addOnContextAvailableListener(new ActivityInjectListener(this));
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            Object obj = componentLock;
            synchronized (obj) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's factory so view models can be created with their
        // injected dependencies.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
