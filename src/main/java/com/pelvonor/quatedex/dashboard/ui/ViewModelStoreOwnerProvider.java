package com.pelvonor.quatedex.dashboard.ui;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import qg.a_2;

import rg.g_2;

/**
 * Asks the owner producer for its owner on every call. A result that is not a ViewModelStoreOwner
 * fails with ClassCastException.
 */
public final class ViewModelStoreOwnerProvider extends g_2 implements a_2 {
    public final a_2 $ownerProducer;

    public ViewModelStoreOwnerProvider(a_2 ownerProducer) {
        super(0);
        this.$ownerProducer = ownerProducer;
    }

    @Override
    public Object invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.$ownerProducer.invoke()).getViewModelStore();
        return viewModelStore;
    }
}
