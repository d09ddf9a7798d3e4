package app.customer;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Returns the fragment it was given, for use as the view model store owner: the fragment itself,
 * so ViewModels are scoped to the fragment, not its activity.
 */
public final class FragmentOwnerProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentOwnerProvider(Fragment f) {
        super(0);
        this.fragment = f;
    }

    @Override
    public Object invoke() {
        return fragment;
    }
}
