/*
 * Base activity that wires Hilt injection for AddSalesPaymentAgainstEntryActivity. The constructor
 * registers an ActivityContextListener, which injects once through generatedComponent when a
 * context is first available. generatedComponent lazily builds a single ActivityComponentManager
 * with double-checked locking. The default view-model factory is wrapped by Hilt's activity
 * factory.
 */
package salepayment.ui;

import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class GeneratedAddSalesPaymentActivity extends BaseActivity implements GeneratedComponentManager {
    /**
     * volatile so the locked check in generatedComponent publishes a fully built manager to other
     * threads.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public GeneratedAddSalesPaymentActivity() {
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.activity.ComponentActivity
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
