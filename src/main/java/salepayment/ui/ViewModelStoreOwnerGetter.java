package salepayment.ui;

import androidx.fragment.app.Fragment;

import functions.Callback;
import runtime.LambdaBase;

/**
 * Supplies the hosting activity's ViewModelStore, so the view model belongs to the activity rather
 * than to one fragment.
 */
public final class ViewModelStoreOwnerGetter extends LambdaBase implements Callback {
    public final Fragment $this_activityViewModels;

    public ViewModelStoreOwnerGetter(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override
    public Object invoke() {
        return this.$this_activityViewModels.requireActivity().getViewModelStore();
    }
}
