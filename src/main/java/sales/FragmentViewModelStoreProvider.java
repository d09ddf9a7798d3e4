package sales;

import androidx.fragment.app.Fragment;

import app.callback.Callback;
import app.lambda.LambdaBase;

/**
 * Supplies the activity's ViewModelStore, so the view model outlives this fragment.
 * requireActivity throws unless the fragment is attached.
 */
public final class FragmentViewModelStoreProvider extends LambdaBase implements Callback {
    public final Fragment fragment;

    public FragmentViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @java.lang.Override()
    public java.lang.Object invoke() {
        return fragment.requireActivity().getViewModelStore();
    }
}
