/*
 * Base activity that supplies Hilt injection for SalesPaymentActivity. Its constructor adds
 * SalesPaymentActivityContextListener, which injects once through generatedComponent when the
 * context arrives. generatedComponent lazily creates a single ActivityComponentManager guarded by
 * componentLock. getDefaultViewModelProviderFactory wraps the default factory with Hilt's activity
 * factory.
 */
package salepayment.ui;

import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class GeneratedSalesPaymentActivity extends BaseActivity implements GeneratedComponentManager {
    /**
     * volatile so the unlocked first check in generatedComponent never sees a partly built
     * manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public GeneratedSalesPaymentActivity() {
        addOnContextAvailableListener(new SalesPaymentActivityContextListener(this));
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
