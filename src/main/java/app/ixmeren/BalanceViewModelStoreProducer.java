/*
 * When invoked, returns the hosting activity's view model store, so models resolved through it are
 * shared with that activity; requireActivity throws if the fragment is detached.
 */
package app.ixmeren;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class BalanceViewModelStoreProducer extends Lambda implements Function0 {

    public final Fragment fragment;

    @Override
    public Object invoke() {
        return fragment.requireActivity().getViewModelStore();
    }

    public BalanceViewModelStoreProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

}
