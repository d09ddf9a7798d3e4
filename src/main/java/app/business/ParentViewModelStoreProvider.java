package app.business;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.util2.NullChecks;
import functions.Callback;
import runtime.LambdaBase;

/**
 * Resolves the owner's store only when invoked. A producer that returns a non-owner causes a
 * ClassCastException.
 */
public final class ParentViewModelStoreProvider extends LambdaBase implements Callback {
    public final Callback ownerProducer;

    public ParentViewModelStoreProvider(Callback ownerProducer) {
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
