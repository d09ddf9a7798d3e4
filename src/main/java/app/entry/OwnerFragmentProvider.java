/*
 * Returns the stored fragment itself on each invoke, acting as the owner producer that
 * ViewModelStoreOwnerProvider unwraps to reach the fragment's own ViewModelStore.
 */
package app.entry;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerFragmentProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public OwnerFragmentProvider (final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
