package com.pelvonor.quatedex.dashboard.ui;

import adapter.ItemAdapter;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Each invoke builds a new, empty ItemAdapter. The shared INSTANCE holds no state.
 */
public final class AdapterFactory extends Lambda implements Function0 {
    public static final AdapterFactory INSTANCE = new AdapterFactory();

    public AdapterFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new ItemAdapter<>();
    }
}
