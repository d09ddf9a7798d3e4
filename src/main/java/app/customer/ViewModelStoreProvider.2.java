package app.customer;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.util2.NullChecks;
import functions.Callback;
import runtime.LambdaBase;

public final class ViewModelStoreProvider extends LambdaBase implements Callback {
  public final Callback ownerProducer;

  public ViewModelStoreProvider(Callback ownerProducer) {
    super(0);
    this.ownerProducer = ownerProducer;
  }

  @Override
  public Object invoke() {
    // The store is read on every invoke. The producer's result must be a ViewModelStoreOwner, or
    // the cast throws ClassCastException.
    ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
    NullChecks.checkNotNullMessage(viewModelStore, "ownerProducer().viewModelStore");
    return viewModelStore;
  }
}
