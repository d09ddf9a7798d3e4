package com.pelvonor.quatedex.sales.ui;

import adapter.ItemAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the adapter behind the lazy entries field. It runs once per fragment, on the first
 * getEntries().
 */
public final class SalesFragment$EntryListFactory extends Lambda implements Function0 {
    public static final SalesFragment$EntryListFactory INSTANCE = new SalesFragment$EntryListFactory();

    @Override
    public Object invoke() {
        return new ItemAdapter<>();
    }

    public SalesFragment$EntryListFactory() {
        super(0);
    }
}
