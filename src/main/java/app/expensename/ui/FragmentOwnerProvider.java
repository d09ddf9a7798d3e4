package app.expensename.ui;

import androidx.fragment.app.Fragment;

/**
 * Supplies the fragment itself as the ViewModelStoreOwner, which scopes the view model to the
 * fragment.
 */
public final class FragmentOwnerProvider extends rg.g_2 implements qg.a_2 {
    public final Fragment fragment;

    public FragmentOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return fragment;
    }
}
