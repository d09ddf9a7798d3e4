/*
 * Supplies a ViewModelStore by calling ownerProducer and returning the store of the owner it
 * yields. The form uses it to scope CommonViewModel.
 */
package app.business;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.util2.NullChecks;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ParentViewModelStoreProvider extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    public ParentViewModelStoreProvider(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public Object invoke() {
        // The producer's result is cast to ViewModelStoreOwner, so any other object fails here
        // with ClassCastException.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        NullChecks.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
