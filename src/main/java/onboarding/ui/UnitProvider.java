/*
 * A zero-argument function that always returns kotlin.Unit; INSTANCE holds one shared copy, so
 * callers need not allocate their own.
 */
package onboarding.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnitProvider extends Lambda implements Function0 {
   public static final UnitProvider INSTANCE = new UnitProvider();

   public UnitProvider() {
      super(0);
   }

   @Override
   public Object invoke() {
      return Unit.INSTANCE;
   }
}
