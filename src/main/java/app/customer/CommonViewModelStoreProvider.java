/*
 * Produces the ViewModelStore for the common view model lazy by calling the owner producer,
 * casting the result to ViewModelStoreOwner and returning that owner's store.
 */
package app.customer;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.util2.NullChecks;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class CommonViewModelStoreProvider extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    public CommonViewModelStoreProvider(Function0 callback) {
        super(0);
        this.ownerProducer = callback;
    }

    @Override
    public Object invoke() {
        Object h = ownerProducer.invoke();
        // The producer must return a ViewModelStoreOwner, or this cast throws ClassCastException.
        ViewModelStore store = ((ViewModelStoreOwner) h).getViewModelStore();
        NullChecks.checkNotNullMessage(store, "ownerProducer().viewModelStore");
        return store;
    }
}
