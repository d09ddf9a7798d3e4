package app.item.delete;

import androidx.fragment.app.Fragment;

import functions.Callback;
import rg.LambdaBase;

/**
 * Hands back the given fragment as the ViewModelStore owner each time it is invoked.
 */
public final class FragmentOwnerProvider extends LambdaBase implements Callback {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return fragment;
    }

    public FragmentOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
