/*
 * Base activity that builds its dependency-injection component lazily and registers the injector
 * from its constructor, so injection runs when the context becomes available and before subclass
 * code can use injected members. Default ViewModel creation goes through the Hilt activity
 * factory, which wraps the inherited factory.
 */
package app.ixmeren;

import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class AddIxmeRenHiltActivity extends BaseActivity implements GeneratedComponentManager {
  /**
   * Volatile so the double-checked locking in generatedComponent shows other threads a fully built
   * manager.
   */
  public volatile ActivityComponentManager componentManager;
  public final Object componentLock = new Object();
  /**
   * Set by AddIxmeRenActivityInjector on the first context callback, so injection happens once.
   */
  public boolean injected = false;

  public AddIxmeRenHiltActivity() {
    addOnContextAvailableListener(new AddIxmeRenActivityInjector(this));
  }

  @Override
  public final Object generatedComponent() {
    // The outer test skips the lock once the manager exists; the inner test stops two threads that
    // both saw null from each building a manager.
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
