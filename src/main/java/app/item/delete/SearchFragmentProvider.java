package app.item.delete;

import androidx.fragment.app.Fragment;

/**
 * Returns the wrapped fragment, used as the ViewModelStore owner.
 */
public final class SearchFragmentProvider extends rg.g_2 implements qg.a_2 {
    public final Fragment fragment;

    public SearchFragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment;
    }
}
