package app.ixmeren;

import androidx.fragment.app.Fragment;

import functions.Callback;
import jvm.LambdaBase;

/**
 * Supplies the host activity's ViewModelStore, so the expense view model is scoped to the
 * activity, not this fragment.
 */
public final class BalanceViewModelStoreProducer extends LambdaBase implements Callback {

    public final Fragment fragment;

    @Override
    public Object invoke() {
        return fragment.requireActivity().getViewModelStore();
    }

    public BalanceViewModelStoreProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

}
