package app.ixmeren;

import androidx.fragment.app.Fragment;

import functions.Callback;
import jvm.LambdaBase;

/**
 * Supplies the host activity's ViewModelStore, so the expense view model is shared across this
 * activity's fragments.
 */
public final class EntriesViewModelStoreProducer extends LambdaBase implements Callback {

    public final Fragment fragment;

    @Override
    public Object invoke() {
        return fragment.requireActivity().getViewModelStore();
    }

    public EntriesViewModelStoreProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

}
