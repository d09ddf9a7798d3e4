package app.business;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.util2.NullChecks;
import functions.Callback;
import runtime.LambdaBase;

/**
 * Fetches the owner's store only when invoked. The owner must implement ViewModelStoreOwner, or
 * the cast fails.
 */
public final class ViewModelStoreProvider extends LambdaBase implements Callback {
    public final Callback ownerProducer;

    public ViewModelStoreProvider(Callback ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public Object invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        NullChecks.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
