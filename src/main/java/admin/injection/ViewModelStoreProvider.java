/*
 * Resolves a ViewModelStore lazily: each call invokes the owner producer, casts its result to
 * ViewModelStoreOwner and returns that owner's store. Given a FragmentProvider, the view model is
 * kept in the fragment's own store.
 */
package admin.injection;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Function0 owner;

    public ViewModelStoreProvider(Function0 owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) owner.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
