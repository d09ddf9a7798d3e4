/*
 * A no-argument function returning the host activity's default ViewModelProvider factory, which
 * SalesFragment passes to createViewModelLazy; invoke throws if the fragment is not attached,
 * because requireActivity does.
 */
package com.pelvonor.quatedex.sales.ui;

import androidx.fragment.app.Fragment;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SalesFragment$ViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }

    public SalesFragment$ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
