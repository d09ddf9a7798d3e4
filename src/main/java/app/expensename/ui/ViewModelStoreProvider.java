package app.expensename.ui;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelStoreProvider extends rg.g_2 implements qg.a_2 {
    public final  qg.a_2 ownerProducer;

    public ViewModelStoreProvider(qg.a_2 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    /**
     * Resolved on each call; the cast throws ClassCastException if the owner is not a
     * ViewModelStoreOwner.
     */
    @Override
    public Object invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
        return viewModelStore;
    }
}
