/*
 * Returns the ViewModelStore of the activity hosting the wrapped fragment, so a view model created
 * through it is held by that activity rather than the fragment.
 */
package com.pelvonor.quatedex.dashboard.ui;

import androidx.fragment.app.Fragment;



import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment $this_viewModels;

    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public Object invoke() {
        return this.$this_viewModels.requireActivity().getViewModelStore();
    }
}
