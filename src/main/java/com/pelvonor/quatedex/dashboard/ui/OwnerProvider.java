package com.pelvonor.quatedex.dashboard.ui;

import androidx.fragment.app.Fragment;

import qg.a_2;

import rg.g_2;

/**
 * Returns the fragment itself, so the view model lives in the fragment's own store.
 */
public final class OwnerProvider extends g_2 implements a_2 {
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
