/*
 * Resolves the ViewModel store lazily by calling the owner producer and reading its store. The
 * owner must implement ViewModelStoreOwner, or the cast fails when the store is first needed.
 */
package app.vendor.ui;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;


public final class CommonStoreProducer extends Lambda implements Function0 {
   public final Function0 ownerProducer;

   @Override
   public Object invoke() {
      ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
      return viewModelStore;
   }

   public CommonStoreProducer(Function0 ownerProducer) {
      super(0);
      this.ownerProducer = ownerProducer;
   }
}
