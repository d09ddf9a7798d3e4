package app.item.delete;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.util2.NullChecks;
import functions.Callback;
import rg.LambdaBase;

/**
 * Asks the owner provider on every invoke and returns that owner's ViewModelStore. The owner must
 * be a ViewModelStoreOwner, or the cast throws.
 */
public final class ViewModelStoreProvider extends LambdaBase implements Callback {
    public final Callback ownerProvider;

    @Override
    public Object invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProvider.invoke()).getViewModelStore();
        NullChecks.checkNotNullMessage(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

    public ViewModelStoreProvider(Callback callback) {
        super(0);
        this.ownerProvider = callback;
    }
}
