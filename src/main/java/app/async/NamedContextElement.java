/*
 * A coroutine context element that is identified by a single shared Key. Each CoroutineContext
 * operation checks its argument for null and then defers to Kotlin's default Element behaviour. So
 * get returns this element only for a matching key, minusKey drops it for that key, and plus
 * merges it with another context.
 */
package app.async;

import app.util2.NullChecks;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.CoroutineContext;

public final class NamedContextElement implements CoroutineContext.Element {

   /**
    * The one Key instance for this element type. Lookups compare keys by identity, so every lookup
    * has to use this instance.
    */
   public static final NamedContextElement.Key Key = new NamedContextElement.Key(null);

   @Override
   public CoroutineContext.Key<NamedContextElement> getKey() {
      return Key;
   }

   @Override
   public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
      NullChecks.checkParameterNotNull(operation, "operation");
      return CoroutineContext.Element.DefaultImpls.fold(this, initial, operation);
   }

   @Override
   public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
      NullChecks.checkParameterNotNull(key, "key");
      return CoroutineContext.Element.DefaultImpls.get(this, key);
   }

   @Override
   public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
      NullChecks.checkParameterNotNull(key, "key");
      return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
   }

   @Override
   public CoroutineContext plus(CoroutineContext context) {
      NullChecks.checkParameterNotNull(context, "context");
      return CoroutineContext.Element.DefaultImpls.plus(this, context);
   }

   public static final class Key implements CoroutineContext.Key<NamedContextElement> {

      /**
       * The marker argument is ignored. The shared Key is built with null.
       */
      public Key(DefaultConstructorMarker marker) {
      }
   }
}
