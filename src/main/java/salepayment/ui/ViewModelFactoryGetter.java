package salepayment.ui;

import androidx.fragment.app.Fragment;

import functions.Callback;
import runtime.LambdaBase;

/**
 * Supplies the activity's view model factory, which pairs with the activity-level store supplied
 * beside it.
 */
public final class ViewModelFactoryGetter extends LambdaBase implements Callback {
    public final Fragment $this_activityViewModels;

    public ViewModelFactoryGetter(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override
    public Object invoke() {
        return this.$this_activityViewModels.requireActivity().getDefaultViewModelProviderFactory();
    }
}
