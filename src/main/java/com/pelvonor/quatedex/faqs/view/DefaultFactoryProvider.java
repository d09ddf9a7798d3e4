/*
 * Supplies an activity's default ViewModelProvider.Factory as a no-argument function. FaqActivity
 * hands it to ViewModelLazy, which calls invoke when the view model is first needed.
 */
package com.pelvonor.quatedex.faqs.view;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;



import app.util2.NullChecks;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class DefaultFactoryProvider extends Lambda implements Function0 {
   public final ComponentActivity activity;

   public DefaultFactoryProvider(ComponentActivity activity) {
      // An arity of 0 matches Function0's no-argument invoke.
      super(0);
      this.activity = activity;
   }

   @Override
   public Object invoke() {
      ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
      NullChecks.checkNotNullMessage(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
      return defaultViewModelProviderFactory;
   }
}
