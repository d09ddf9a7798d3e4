package salepayment.ui;

import androidx.fragment.app.Fragment;

import functions.Callback;
import runtime.LambdaBase;

/**
 * Supplies the activity-level factory for the customer profile view model, paired with the
 * activity-level store.
 */
public final class CustomerProfileFactoryGetter extends LambdaBase implements Callback {
    public final Fragment $this_activityViewModels;

    public CustomerProfileFactoryGetter(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override
    public Object invoke() {
        return this.$this_activityViewModels.requireActivity().getDefaultViewModelProviderFactory();
    }
}
