/*
 * Hilt base for the vendor profile activity. The constructor registers an injection listener,
 * generatedComponent lazily builds one ActivityComponentManager per activity, and view model
 * factories are wrapped by Hilt's activity factory.
 */
package app.party;

import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class VendorProfileBaseActivity extends BaseActivity implements GeneratedComponentManager {

    // Created lazily in generatedComponent()
    public volatile ActivityComponentManager componentManager;

    // Used to ensure we make a single instance of componentManager
    public final Object componentLock = new Object();

    // Used to ensure we inject exactly once.
    public boolean injected = false;

    public VendorProfileBaseActivity() {
        addOnContextAvailableListener(new VendorProfileInjectListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the second check under componentLock stops two threads from both creating
        // one.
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
