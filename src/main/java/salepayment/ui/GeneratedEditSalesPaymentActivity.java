/*
 * Base activity that sets up Hilt injection for EditSalesPaymentActivity. Its constructor
 * registers EditSalesPaymentActivityContextListener, which injects once on the first available
 * context by calling generatedComponent. That method creates one ActivityComponentManager lazily
 * under componentLock. The default view-model factory is wrapped through Hilt's activity
 * factories.
 */
package salepayment.ui;

import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class GeneratedEditSalesPaymentActivity extends BaseActivity implements GeneratedComponentManager {
    /**
     * volatile so that threads skipping the lock still see a completely constructed manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public GeneratedEditSalesPaymentActivity() {
        addOnContextAvailableListener(new EditSalesPaymentActivityContextListener(this));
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
