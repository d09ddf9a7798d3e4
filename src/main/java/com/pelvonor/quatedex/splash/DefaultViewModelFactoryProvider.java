/*
 * Hands a ViewModelLazy the activity's default ViewModel factory, as the factory function
 * SplashActivity passes in. The factory is read only when the lazy first builds the view model,
 * not when this object is made.
 */
package com.pelvonor.quatedex.splash;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultViewModelFactoryProvider extends Lambda implements Function0 {
   public final ComponentActivity activity;

   public DefaultViewModelFactoryProvider(ComponentActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public Object invoke() {
      ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
      return defaultViewModelProviderFactory;
   }
}
