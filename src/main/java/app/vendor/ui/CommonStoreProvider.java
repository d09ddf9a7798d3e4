/*
 * Store producer for the common view model: it asks the owner function for an owner and returns
 * that owner's ViewModelStore.
 */
package app.vendor.ui;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CommonStoreProvider extends Lambda implements Function0 {

    public final Function0 ownerProducer;

    public CommonStoreProvider(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public ViewModelStore invoke() {
        Object owner = ownerProducer.invoke();

        // The owner must implement ViewModelStoreOwner, or the cast throws ClassCastException; a
        // null store fails the check below with a NullPointerException.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) owner).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(
                viewModelStore,
                "ownerProducer().viewModelStore"
        );

        return viewModelStore;
    }
}
