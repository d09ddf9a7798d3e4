/*
 * Returns the activity's ViewModelStore when invoked. It is the store provider for the
 * ViewModelLazy in SplashActivity, so the view model is kept in that activity's store.
 */
package com.pelvonor.quatedex.splash;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
   public final ComponentActivity activity;

   public ViewModelStoreProvider(ComponentActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public Object invoke() {
      ViewModelStore viewModelStore = this.activity.getViewModelStore();
      return viewModelStore;
   }
}
