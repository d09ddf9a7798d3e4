package app.customer;

import androidx.fragment.app.Fragment;

import functions.Callback;
import runtime.LambdaBase;

/**
 * Returns the fragment it was given, for use as the view model store owner.
 */
public final class FragmentOwnerProvider extends LambdaBase implements Callback {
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
