/*
 * Zero-argument function returning the host activity's ViewModelStore, so the sales payment view
 * model lives in the activity. requireActivity throws if the fragment is detached.
 */
package salepayment.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ViewModelStoreOwnerGetter extends Lambda implements Function0 {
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
