package app.business;

import androidx.fragment.app.Fragment;

import functions.Callback;
import runtime.LambdaBase;

/**
 * Supplies this fragment as the ViewModelStoreOwner for a lazily created view model.
 */
public final class FragmentProvider extends LambdaBase implements Callback {
    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return this.fragment;
    }
}
