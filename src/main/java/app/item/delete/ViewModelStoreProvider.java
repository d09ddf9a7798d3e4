/*
 * Zero-argument function that asks the wrapped owner function for an owner and returns that
 * owner's ViewModelStore. The owner must implement ViewModelStoreOwner or the cast fails, and a
 * null store is rejected with the ownerProducer message.
 */
package app.item.delete;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.util2.NullChecks;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Function0 ownerProvider;

    @Override
    public Object invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProvider.invoke()).getViewModelStore();
        NullChecks.checkNotNullMessage(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

    public ViewModelStoreProvider(Function0 callback) {
        super(0);
        this.ownerProvider = callback;
    }
}
