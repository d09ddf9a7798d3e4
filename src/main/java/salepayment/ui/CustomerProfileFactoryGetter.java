/*
 * Zero-argument function that returns the host activity's default ViewModelProvider factory.
 * EditSalesPaymentFragment uses it for the customer profile view model, and requireActivity throws
 * if the fragment is not attached.
 */
package salepayment.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class CustomerProfileFactoryGetter extends Lambda implements Function0 {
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
