/*
 * Base activity that hands out a Hilt activity component, built lazily on first request, and
 * registers a listener that injects members once a context is available. View models requested
 * from it are created through Hilt's activity factory, which wraps the default factory.
 */
package app.business;

import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltActivityBase extends BaseActivity implements GeneratedComponentManager {
   public volatile ActivityComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   public HiltActivityBase() {
      this.addOnContextAvailableListener(new HiltActivityContextListener(this));
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked under the lock with a volatile field, so concurrent callers share one
      // manager.
      if (this.componentManager == null) {
         synchronized(this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new ActivityComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
