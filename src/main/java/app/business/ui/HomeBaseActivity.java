/*
 * Base activity that creates one ActivityComponentManager per instance, lazily, and hands out its
 * generated component. Registering HomeActivityInjector in the constructor puts injection in place
 * before any context exists, so it runs as soon as one becomes available. The activity also
 * returns Hilt's activity view-model factory, which wraps the default factory.
 */
package app.business.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import base.BaseActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HomeBaseActivity extends BaseActivity implements
    GeneratedComponentManager {

  // Generated component reference.
  public volatile ActivityComponentManager componentManager;
  public final Object componentLock = new Object();

  // Prevent multiple injection
  public boolean injected = false;

  public HomeBaseActivity() {
    // Registered during construction, so the listener is already attached when the context
    // arrives.
    addOnContextAvailableListener(new HomeActivityInjector(this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field lets the unlocked read see a fully built manager,
    // and the second check inside the lock stops two threads from each creating one.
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
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
