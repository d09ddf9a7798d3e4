package com.pelvonor.quatedex.faqs.view;

import app.adapter.ItemAdapter;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;


/**
 * Returns a new, empty ItemAdapter on every call. It keeps no state, so the single shared INSTANCE
 * serves every caller.
 */
public final class FaqActivityNoOpFactory extends Lambda implements Function0 {

   public static final FaqActivityNoOpFactory INSTANCE = new FaqActivityNoOpFactory();

   @Override
   public Object invoke() {
      return new ItemAdapter<>();
   }

   public FaqActivityNoOpFactory() {
      super(0);
   }

}
