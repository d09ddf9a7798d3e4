/*
 * A base activity that sets up Hilt injection: its constructor registers a listener that injects
 * once a context is available, and it exposes a lazily built component manager. The view model
 * factory is wrapped through DefaultViewModelFactories, so view models are created within that
 * setup.
 */
package app.expenseCategory;

import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class SelectExpenseCategoryBaseActivity extends BaseActivity implements GeneratedComponentManager {

    /**
     * volatile so that a thread reading a non-null value outside the lock also sees a fully
     * constructed manager.
     */
    public volatile ActivityComponentManager hiltActivityManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public SelectExpenseCategoryBaseActivity() {
      // It is registered in the constructor so the listener is in place before any context
      // arrives.
      addOnContextAvailableListener(new SelectExpenseCategoryActivityListener(this));
    }

    @Override
    public final Object generatedComponent() {
      // Checked once without the lock and again inside it, so only one manager is created even if
      // two threads reach this line together.
      if (hiltActivityManager == null) {
        synchronized (componentLock) {
          if (hiltActivityManager == null) {
            hiltActivityManager = new ActivityComponentManager(this);
          }
        }
      }
      return hiltActivityManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getActivityFactory(
          this,
          super.getDefaultViewModelProviderFactory());
    }
  }
