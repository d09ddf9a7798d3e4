package app.business;

import androidx.fragment.app.Fragment;

import functions.Callback;
import runtime.LambdaBase;

/**
 * Returns exactly the fragment it was constructed with, each time it is invoked.
 */
public final class ParentFragmentProvider extends LambdaBase implements Callback {
    public final Fragment fragment;

    public ParentFragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return this.fragment;
    }
}
