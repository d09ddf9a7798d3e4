package app.business.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.viewmodel.hilt.HiltViewModelFactories;
import base.BaseActivity;
import zf.b_2;

/**
 * Injection runs from the listener added in the constructor. That listener casts to HomeActivity,
 * so only that subclass can be injected.
 */
public abstract class HomeBaseActivity extends BaseActivity implements
    b_2 {

  // Generated component reference.
  public volatile ActivityComponentManager componentManager;
  public final Object componentLock = new Object();

  // Prevent multiple injection
  public boolean injected = false;

  public HomeBaseActivity() {
    addOnContextAvailableListener(new HomeActivityInjector(this));
  }

  @Override
  public final Object c() {
    // Double-checked lazy creation. The volatile field makes the unlocked read safe, and the lock
    // keeps the manager single.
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
    return HiltViewModelFactories.getActivityViewModelFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
