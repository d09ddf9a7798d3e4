/*
 * Zero-argument function that returns the activity's default ViewModelProvider.Factory, checked
 * non-null. ViewModelLazy calls it on first access, so the factory is fetched from a fully created
 * activity.
 */
package com.pelvonor.quatedex.expenseentry.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.util2.NullChecks;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class DefaultViewModelFactoryGetter extends Lambda implements Function0 {
   public final ComponentActivity activity;

   public DefaultViewModelFactoryGetter(ComponentActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public Object invoke() {
      ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
      NullChecks.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
      return factory;
   }
}
