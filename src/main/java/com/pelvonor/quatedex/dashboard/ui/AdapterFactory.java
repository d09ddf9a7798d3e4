package com.pelvonor.quatedex.dashboard.ui;

import adapter.ItemAdapter;

import qg.a_2;

import rg.g_2;

/**
 * Each invoke builds a new, empty ItemAdapter. The shared INSTANCE holds no state.
 */
public final class AdapterFactory extends g_2 implements a_2 {
    public static final AdapterFactory INSTANCE = new AdapterFactory();

    public AdapterFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new ItemAdapter<>();
    }
}
