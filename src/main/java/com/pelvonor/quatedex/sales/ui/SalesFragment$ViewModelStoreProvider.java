/*
 * A no-argument function returning the host activity's ViewModelStore, which makes SalesFragment's
 * view model activity-scoped rather than fragment-scoped; invoke throws when the fragment is not
 * attached.
 */
package com.pelvonor.quatedex.sales.ui;

import androidx.fragment.app.Fragment;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SalesFragment$ViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return fragment.requireActivity().getViewModelStore();
    }

    public SalesFragment$ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
