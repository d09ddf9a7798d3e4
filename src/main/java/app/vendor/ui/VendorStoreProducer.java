package app.vendor.ui;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import lambdas.Callback;

import runtime.LambdaBase;

/**
 * Asks the owner producer on every call and returns its ViewModelStore. The cast fails if the
 * owner is not a ViewModelStoreOwner.
 */
public final class VendorStoreProducer extends LambdaBase implements Callback {
   public final Callback ownerProducer;

   @Override
   public Object invoke() {
      ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
      return viewModelStore;
   }

   public VendorStoreProducer(Callback ownerProducer) {
      super(0);
      this.ownerProducer = ownerProducer;
   }
}
