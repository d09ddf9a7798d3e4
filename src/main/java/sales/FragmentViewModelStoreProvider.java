/*
 * Returns the host activity's ViewModelStore on invoke. This scopes the ViewModel that
 * SalesHomeFragment creates to the activity rather than the fragment, and requireActivity throws
 * when the fragment is detached.
 */
package sales;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class FragmentViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @java.lang.Override()
    public java.lang.Object invoke() {
        return fragment.requireActivity().getViewModelStore();
    }
}
