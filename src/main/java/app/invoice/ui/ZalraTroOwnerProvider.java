package app.invoice.ui;

import androidx.fragment.app.Fragment;

import qg.a_2;

import rg.g_2;

/**
 * Returns the fragment itself as owner, so the view model is fragment-scoped.
 */
public final class ZalraTroOwnerProvider extends g_2 implements a_2 {
    public final Fragment fragment;

    public ZalraTroOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return this.fragment;
    }
}
