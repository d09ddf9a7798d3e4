/*
 * Hands back the hosting activity's default ViewModel factory when invoked, so view models
 * requested with it are built by the activity's factory.
 */
package com.pelvonor.quatedex.expenses.ui;

import androidx.fragment.app.Fragment;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;
    
    public DefaultFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    
    @java.lang.Override()
    public Object invoke() {
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
