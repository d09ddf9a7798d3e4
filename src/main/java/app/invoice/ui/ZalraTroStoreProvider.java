/*
 * Zero-argument function that calls the owner producer on each invoke, casts the result to
 * ViewModelStoreOwner and returns its ViewModelStore; a producer returning anything else fails
 * with ClassCastException.
 */
package app.invoice.ui;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ZalraTroStoreProvider extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    public ZalraTroStoreProvider(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public Object invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        return viewModelStore;
    }
}
