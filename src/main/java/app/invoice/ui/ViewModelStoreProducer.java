package app.invoice.ui;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * The producer must return a ViewModelStoreOwner, otherwise the cast throws ClassCastException.
 * The store is fetched anew on every invoke.
 */
public final class ViewModelStoreProducer extends rg.g_2 implements qg.a_2 {
    public final qg.a_2 producer;

    @Override
    public Object invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.producer.invoke()).getViewModelStore();
        return viewModelStore;
    }

    public ViewModelStoreProducer(qg.a_2 producer) {
        super(0);
        this.producer = producer;
    }
}
