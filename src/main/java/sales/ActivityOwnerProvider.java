package sales;

import androidx.fragment.app.Fragment;

import app.callback.Callback;
import app.lambda.LambdaBase;

/**
 * Supplies the activity's view-model factory for the fragment's view model. Like the store
 * provider, it needs the fragment attached.
 */
public final class ActivityOwnerProvider extends LambdaBase implements Callback {
    public final Fragment fragment;

    public ActivityOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @java.lang.Override()
    public java.lang.Object invoke() {
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
