/*
 * Returns the ViewModelStore of whatever owner its producer yields; SearchSalesPersonFragment
 * gives it a SearchFragmentProvider, so this is that fragment's store, used by the lazy view model
 * lookup.
 */
package app.item.delete;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SearchViewModelStoreProvider extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    public SearchViewModelStoreProvider(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final Object invoke() {
        // The producer's result must be a ViewModelStoreOwner or this cast fails. The store is
        // looked up again on each invoke rather than kept.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
