/*
 * Supplies, on each call, the default ViewModel factory of the activity hosting the wrapped
 * fragment; requireActivity throws if the fragment is not attached at that moment.
 */
package com.pelvonor.quatedex.dashboard.ui;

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
