/*
 * Function0 that calls the wrapped owner producer, casts the result to ViewModelStoreOwner and
 * returns that owner's ViewModelStore. createViewModelLazy uses this store to hold
 * VerifyOtpViewModel.
 */
package app.business;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.util2.NullChecks;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    public ViewModelStoreProvider(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public Object invoke() {
        ViewModelStore store = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
        // Fails at once if the owner returns no store.
        NullChecks.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
        return store;
    }
}
