package app.attachment.ui;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import functions.Producer;
import lang.LambdaBase;
import app.util2.NullChecks;

public final class ViewModelStoreProvider extends LambdaBase implements Producer {
    public final Producer $ownerProducer;

    public ViewModelStoreProvider(Producer producer) {
        super(0);
        this.$ownerProducer = producer;
    }

    /**
     * Asks the owner producer on every call and casts the result. A producer that returns
     * something other than a ViewModelStoreOwner throws ClassCastException.
     */
    @Override
    public Object invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.$ownerProducer.invoke()).getViewModelStore();
        NullChecks.checkNotNullMessage(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
