package com.pelvonor.quatedex.dashboard.ui;

import androidx.fragment.app.Fragment;

import app.chucker.payload.FragmentUtils;

import qg.a_2;

import rg.g_2;

/**
 * Store producer passed to createViewModelLazy. It runs on the first read of the view model, so
 * the fragment must be attached by then.
 */
public final class ViewModelStoreProvider extends g_2 implements a_2 {
    public final Fragment $this_viewModels;

    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public Object invoke() {
        return FragmentUtils.requireViewModelStore(this.$this_viewModels, "requireActivity()", "requireActivity().viewModelStore");
    }
}
