package app.async;

import app.coroutines.ExecutionContext;
import app.functions.BinaryFunction;
import app.internal.ConstructorMarker;
import app.util2.NullChecks;

/**
 * Context element whose key is the shared Key; every operation delegates to the element defaults
 * after a null check.
 */
public final class NamedContextElement implements ExecutionContext.Element {

   /**
    * One shared key, so every instance reports the same key.
    */
   public static final NamedContextElement.Key Key = new NamedContextElement.Key(null);

   @Override
   public ExecutionContext.Key<NamedContextElement> getKey() {
      return Key;
   }

   @Override
   public <R> R fold(R initial, BinaryFunction<? super R, ? super ExecutionContext.Element, ? extends R> operation) {
      NullChecks.checkParameterNotNull(operation, "operation");
      return ExecutionContext.Element.Defaults.fold(this, initial, operation);
   }

   @Override
   public <E extends ExecutionContext.Element> E get(ExecutionContext.Key<E> key) {
      NullChecks.checkParameterNotNull(key, "key");
      return ExecutionContext.Element.Defaults.get(this, key);
   }

   @Override
   public ExecutionContext minusKey(ExecutionContext.Key<?> key) {
      NullChecks.checkParameterNotNull(key, "key");
      return ExecutionContext.Element.Defaults.minusKey(this, key);
   }

   @Override
   public ExecutionContext plus(ExecutionContext context) {
      NullChecks.checkParameterNotNull(context, "context");
      return ExecutionContext.Element.Defaults.plus(this, context);
   }

   public static final class Key implements ExecutionContext.Key<NamedContextElement> {

      public Key(ConstructorMarker marker) {
      }
   }
}
