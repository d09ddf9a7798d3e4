package app.entry;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Calls the owner producer on each invoke and returns that owner's store. The owner is not touched
 * until the lazy view model is first needed.
 */
public final class ViewModelStoreOwnerProvider extends rg.g_2 implements qg.a_2 {
    public final qg.a_2 ownerProducer;

    public ViewModelStoreOwnerProvider (final qg.a_2 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final Object invoke() {
        final ViewModelStore store = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        return store;
    }
}
