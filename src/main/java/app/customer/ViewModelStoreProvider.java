/*
 * Returns the ViewModelStore of the owner the producer yields; for the customer view model lazy
 * the producer is FragmentOwnerProvider, so this is the fragment's store.
 */
package app.customer;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.util2.NullChecks;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    public ViewModelStoreProvider(Function0 callback) {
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
