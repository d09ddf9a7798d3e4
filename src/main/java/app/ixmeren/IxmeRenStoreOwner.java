/*
 * Gives the IxmeRen view model lazy the activity's ViewModelStore, so fragments in the same
 * activity that use this producer get the same model instance; it runs on first read and needs an
 * attached fragment.
 */
package app.ixmeren;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the host activity's ViewModelStore
public final class IxmeRenStoreOwner extends Lambda implements Function0 {
    public final Fragment receiver$0;

    public IxmeRenStoreOwner(Fragment fragment) {
        super(0);
        this.receiver$0 = fragment;
    }

    @Override
    public Object invoke() {
        return this.receiver$0.requireActivity().getViewModelStore();
    }
}
