/*
 * Function that asks the wrapped producer for a ViewModelStoreOwner and returns that owner's
 * store. The cast throws ClassCastException if the producer returns anything else.
 */
package app.invoice.ui;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProducer extends Lambda implements Function0 {
    public final Function0 producer;

    @Override
    public Object invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.producer.invoke()).getViewModelStore();
        return viewModelStore;
    }

    public ViewModelStoreProducer(Function0 producer) {
        super(0);
        this.producer = producer;
    }
}
