/*
 * When invoked, returns the hosting activity's default view model factory for the entries view
 * model lazy; requireActivity throws if the fragment is detached.
 */
package app.ixmeren;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class EntriesViewModelFactoryProducer extends Lambda implements Function0 {

    public final Fragment fragment;

    @Override
    public Object invoke() {
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }

    public EntriesViewModelFactoryProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

}
