/*
 * Zero-argument function that invokes the wrapped producer, casts its result to
 * ViewModelStoreOwner and returns that owner's ViewModelStore.
 */
package app.invoice;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.util2.NullChecks;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class InvoicesViewModelStoreProducer extends Lambda implements Function0 {
    public final Function0 producer;

    @Override
    public Object invoke() {
        // The producer runs on every call, so the store always comes from its current result.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.producer.invoke()).getViewModelStore();
        NullChecks.checkNotNullMessage(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

    public InvoicesViewModelStoreProducer(Function0 callback) {
        super(0);
        this.producer = callback;
    }
}
