package app.invoice.ui;

import androidx.fragment.app.Fragment;

/**
 * Returns the fragment itself, so the lazily created view model belongs to that fragment rather
 * than to its activity.
 */
public final class FragmentOwnerProducer extends rg.g_2 implements qg.a_2 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return this.fragment;
    }

    public FragmentOwnerProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
