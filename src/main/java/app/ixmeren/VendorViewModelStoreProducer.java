package app.ixmeren;

import androidx.fragment.app.Fragment;

import functions.Callback;
import jvm.LambdaBase;

/**
 * Supplies the host activity's ViewModelStore, so the vendor profile view model is shared across
 * the activity's fragments.
 */
public final class VendorViewModelStoreProducer extends LambdaBase implements Callback {

    public final Fragment fragment;

    @Override
    public Object invoke() {
        return fragment.requireActivity().getViewModelStore();
    }

    public VendorViewModelStoreProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

}
