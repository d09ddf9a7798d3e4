package app.invoice;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.functions.Callback;
import app.lambda.LambdaBase;
import app.util2.NullChecks;

/**
 * Resolves the owner on every call. The owner must implement ViewModelStoreOwner, or the cast
 * throws ClassCastException.
 */
public final class ItemsViewModelStoreProducer extends LambdaBase implements Callback {
    public final Callback producer;

    @Override
    public Object invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.producer.invoke()).getViewModelStore();
        NullChecks.checkNotNullMessage(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

    public ItemsViewModelStoreProducer(Callback callback) {
        super(0);
        this.producer = callback;
    }
}
