/*
 * Supplies the ViewModel factory for SalesHomeFragment's view model lazy. It returns the host
 * activity's default factory, read on each invoke, and requireActivity throws if the fragment is
 * detached.
 */
package sales;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ActivityOwnerProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @java.lang.Override()
    public java.lang.Object invoke() {
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
