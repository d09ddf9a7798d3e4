package com.pelvonor.quatedex.faqs.view;


import app.functions.Callback;

import app.reflect.LambdaBase;
import com.xwray.groupie.GroupAdapter;

/**
 * Returns a new, empty GroupAdapter on every call. It keeps no state, so the single shared INSTANCE
 * serves every caller.
 */
public final class FaqActivityNoOpFactory extends LambdaBase implements Callback {

   public static final FaqActivityNoOpFactory INSTANCE = new FaqActivityNoOpFactory();

   @Override
   public Object invoke() {
      return new GroupAdapter<>();
   }

   public FaqActivityNoOpFactory() {
      super(0);
   }

}
