/*
 * Returns, on each invoke, the default ViewModel factory of the activity hosting the stored
 * fragment; requireActivity throws IllegalStateException if the fragment is not attached.
 */
package app.entry;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityDefaultFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityDefaultFactoryProvider (final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
