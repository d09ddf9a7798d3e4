package app.item.delete;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ManageViewModelStoreProvider extends rg.g_2 implements qg.a_2 {
    public final qg.a_2 ownerProducer;

    public ManageViewModelStoreProvider(qg.a_2 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final Object invoke() {
        // The producer must return a ViewModelStoreOwner, or this cast throws ClassCastException;
        // its store scopes the view model.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
        qb.a_2.l(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
