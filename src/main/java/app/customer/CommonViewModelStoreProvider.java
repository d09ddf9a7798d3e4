package app.customer;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.util2.NullChecks;
import functions.Callback;
import runtime.LambdaBase;

/**
 * Resolves the owner lazily and returns its store. The owner must be a ViewModelStoreOwner, or the
 * cast fails.
 */
public final class CommonViewModelStoreProvider extends LambdaBase implements Callback {
    public final Callback ownerProducer;

    public CommonViewModelStoreProvider(Callback callback) {
        super(0);
        this.ownerProducer = callback;
    }

    @Override
    public Object invoke() {
        Object h = ownerProducer.invoke();
        ViewModelStore store = ((ViewModelStoreOwner) h).getViewModelStore();
        NullChecks.checkNotNullMessage(store, "ownerProducer().viewModelStore");
        return store;
    }
}
