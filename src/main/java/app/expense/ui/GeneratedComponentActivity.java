/*
 * Base activity that lazily creates its dependency component. Its constructor registers an
 * ActivityInjectionListener, so injection runs once, when the context first becomes available.
 * View models use the component-aware factory, which wraps the default factory.
 */
package app.expense.ui;

import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class GeneratedComponentActivity extends BaseActivity implements GeneratedComponentManager {
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public GeneratedComponentActivity() {
    addOnContextAvailableListener(new ActivityInjectionListener(this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking. The volatile field lets the unsynchronized read see a fully built
    // manager, and the lock ensures that only one manager is ever created.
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
    return DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }
}
