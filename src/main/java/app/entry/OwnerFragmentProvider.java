package app.entry;

import androidx.fragment.app.Fragment;

/**
 * Owner producer that returns the fragment itself, making the fragment the view model store owner.
 */
public final class OwnerFragmentProvider extends rg.g_2 implements qg.a_2 {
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
