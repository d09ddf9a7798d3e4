/*
 * Zero-argument function that supplies a ViewModelStore: each invoke calls the owner producer,
 * casts its result to ViewModelStoreOwner and returns that owner's store.
 */
package app.attachment.ui;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.util2.NullChecks;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Function0 $ownerProducer;

    public ViewModelStoreProvider(Function0 producer) {
        super(0);
        this.$ownerProducer = producer;
    }

    @Override
    public Object invoke() {
        // The producer must return a ViewModelStoreOwner, or this cast throws ClassCastException;
        // the producer is called on every invoke, so nothing is cached here.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.$ownerProducer.invoke()).getViewModelStore();
        NullChecks.checkNotNullMessage(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
