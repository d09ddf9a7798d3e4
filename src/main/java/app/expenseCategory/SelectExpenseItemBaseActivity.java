/*
 * A base activity for the expense item screen that wires Hilt injection: the constructor adds a
 * listener that injects when a context appears, and generatedComponent creates the activity
 * component manager lazily. The default view model factory is wrapped through
 * DefaultViewModelFactories so view models come from that injection setup.
 */
package app.expenseCategory;

import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class SelectExpenseItemBaseActivity extends BaseActivity implements GeneratedComponentManager {

    /**
     * volatile so a non-null read outside the lock also sees the manager's completed construction.
     */
    public volatile ActivityComponentManager hiltActivityManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public SelectExpenseItemBaseActivity() {
      // Added during construction so it is present before the activity receives a context.
      addOnContextAvailableListener(new SelectExpenseItemActivityListener(this));
    }

    @Override
    public final Object generatedComponent() {
      // The unlocked check avoids locking once the manager exists; the locked recheck keeps a
      // racing thread from creating a second manager.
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
