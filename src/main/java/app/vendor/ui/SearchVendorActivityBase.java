/*
 * Base activity that provides dependency injection for the vendor search screen. A component
 * manager is created lazily and shared by every caller. A listener registered in the constructor
 * injects the activity once a context exists, and the default ViewModel factory is wrapped so that
 * injected ViewModels can be built.
 */
package app.vendor.ui;

import androidx.lifecycle.ViewModelProvider;


import base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class SearchVendorActivityBase extends BaseActivity implements GeneratedComponentManager {
   /**
    * Marked volatile so that the double-checked creation in generatedComponent hands other threads
    * a fully built manager.
    */
   public volatile ActivityComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   public SearchVendorActivityBase() {
      super();
      this.addOnContextAvailableListener(new SearchVendorContextListener(this));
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

      return componentManager.generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
