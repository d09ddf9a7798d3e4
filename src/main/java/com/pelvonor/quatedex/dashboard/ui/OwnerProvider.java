/*
 * Returns the wrapped fragment itself as the ViewModel store owner, so view models resolved
 * through it are kept in that fragment's own store.
 */
package com.pelvonor.quatedex.dashboard.ui;

import androidx.fragment.app.Fragment;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerProvider extends Lambda implements Function0 {
    public final Fragment $this_activityViewModels;

    public OwnerProvider(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override
    public Object invoke() {
        return this.$this_activityViewModels;
    }
}
