package com.pelvonor.quatedex.faqs.view;


import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import com.xwray.groupie.GroupAdapter;

/**
 * Returns a new, empty GroupAdapter on every call. It keeps no state, so the single shared INSTANCE
 * serves every caller.
 */
public final class FaqActivityNoOpFactory extends Lambda implements Function0 {

   public static final FaqActivityNoOpFactory INSTANCE = new FaqActivityNoOpFactory();

   @Override
   public Object invoke() {
      return new GroupAdapter<>();
   }

   public FaqActivityNoOpFactory() {
      super(0);
   }

}
