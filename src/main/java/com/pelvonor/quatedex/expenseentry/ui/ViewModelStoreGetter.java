/*
 * Zero-argument function that returns the activity's ViewModelStore, checked non-null.
 * ViewModelLazy calls it on first access, so the store is looked up only when the view model is
 * first requested.
 */
package com.pelvonor.quatedex.expenseentry.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import app.util2.NullChecks;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ViewModelStoreGetter extends Lambda implements Function0 {
   public final ComponentActivity activity;

   public ViewModelStoreGetter(ComponentActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public Object invoke() {
      ViewModelStore viewModelStore = this.activity.getViewModelStore();
      NullChecks.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
      return viewModelStore;
   }
}
