package app.customer;

import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.hilt.HiltViewModelFactories;
import base.BaseActivity;
import hiltcore.ComponentSource;

public abstract class InjectableActivity extends BaseActivity implements ComponentSource {
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public InjectableActivity() {
        // Injection waits until a context is available, through the listener registered here.
        addOnContextAvailableListener(new ActivityInjectionListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: componentManager is volatile, so the manager is built at most
        // once across threads.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return componentManager.c();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.getActivityViewModelFactory(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }
}
