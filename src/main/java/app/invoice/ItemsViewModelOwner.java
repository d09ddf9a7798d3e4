package app.invoice;

import androidx.fragment.app.Fragment;

import app.functions.Callback;
import app.lambda.LambdaBase;

/**
 * Hands back the fragment itself, so the items view model is scoped to this fragment.
 */
public final class ItemsViewModelOwner extends LambdaBase implements Callback {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return this.fragment;
    }

    public ItemsViewModelOwner(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
