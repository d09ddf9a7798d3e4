package salepayment.ui;

import androidx.fragment.app.Fragment;

import app.chucker.payload.FragmentActivityProvider;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Supplies the activity-level factory for the customer profile view model, paired with the
 * activity-level store.
 */
public final class CustomerProfileFactoryGetter extends Lambda implements Function0 {
    public final Fragment $this_activityViewModels;

    public CustomerProfileFactoryGetter(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override
    public Object invoke() {
        return FragmentActivityProvider.activityViewModelFactory(this.$this_activityViewModels, "requireActivity()");
    }
}
