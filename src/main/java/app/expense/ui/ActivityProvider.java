/*
 * Supplies the host activity's default ViewModel factory on demand. invoke calls requireActivity
 * on the stored fragment, so it throws if the fragment is not attached when called.
 */
package app.expense.ui;

import androidx.fragment.app.Fragment;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityProvider extends Lambda implements Function0 {
    public final Fragment $this_activityViewModels;

    public ActivityProvider(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override
    public Object invoke() {
        return this.$this_activityViewModels.requireActivity().getDefaultViewModelProviderFactory();
    }
}
