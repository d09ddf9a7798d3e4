/*
 * Zero-argument function that returns the host activity's ViewModelStore, which scopes the
 * customer profile view model to the activity. requireActivity throws while the fragment is
 * detached.
 */
package salepayment.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class CustomerProfileStoreGetter extends Lambda implements Function0 {
    public final Fragment $this_activityViewModels;

    public CustomerProfileStoreGetter(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override
    public Object invoke() {
        return this.$this_activityViewModels.requireActivity().getViewModelStore();
    }
}
