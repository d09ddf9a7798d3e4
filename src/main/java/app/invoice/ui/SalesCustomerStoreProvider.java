package app.invoice.ui;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import qg.a_2;

import rg.g_2;

/**
 * Asks the producer for the owner on each call and returns its store. A non-ViewModelStoreOwner
 * owner throws ClassCastException.
 */
public final class SalesCustomerStoreProvider extends g_2 implements a_2 {
    public final a_2 ownerProducer;

    public SalesCustomerStoreProvider(a_2 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public Object invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        return viewModelStore;
    }
}
