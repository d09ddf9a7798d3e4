/*
 * When invoked, returns the hosting activity's view model store, so the balance fragment shares
 * the activity's vendor profile model; throws if detached.
 */
package app.ixmeren;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class VendorViewModelStoreProducer extends Lambda implements Function0 {

    public final Fragment fragment;

    @Override
    public Object invoke() {
        return fragment.requireActivity().getViewModelStore();
    }

    public VendorViewModelStoreProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

}
