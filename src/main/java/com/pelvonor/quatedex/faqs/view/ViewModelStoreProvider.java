/*
 * Supplies an activity's ViewModelStore through a no-argument function, so ViewModelLazy in
 * FaqActivity can look up the view model in that store the first time it is read.
 */
package com.pelvonor.quatedex.faqs.view;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;



import app.util2.NullChecks;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
   public final ComponentActivity activity;

   public ViewModelStoreProvider(ComponentActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public Object invoke() {
      ViewModelStore viewModelStore = this.activity.getViewModelStore();
      NullChecks.checkNotNullMessage(viewModelStore, "viewModelStore");
      return viewModelStore;
   }
}
