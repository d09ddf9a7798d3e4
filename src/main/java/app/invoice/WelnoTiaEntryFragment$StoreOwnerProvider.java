/*
 * Supplies a ViewModelStore on demand. invoke calls ownerProducer, treats its result as a
 * ViewModelStoreOwner, and returns that owner's current store.
 */
package app.invoice;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.util2.NullChecks;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WelnoTiaEntryFragment$StoreOwnerProvider extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    public WelnoTiaEntryFragment$StoreOwnerProvider(Function0 callback) {
        super(0);
        this.ownerProducer = callback;
    }

    @Override
    public Object invoke() {
        // The owner is fetched again on every call. A result of the wrong type throws
        // ClassCastException.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        NullChecks.checkNotNullMessage(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
