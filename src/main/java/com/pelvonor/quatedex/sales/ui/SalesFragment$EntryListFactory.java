/*
 * A no-argument function whose invoke builds a new empty Groupie GroupAdapter; SalesFragment hands
 * the shared INSTANCE to LazyKt.lazy, so it gets one adapter, made on first access.
 */
package com.pelvonor.quatedex.sales.ui;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.xwray.groupie.GroupAdapter;

public final class SalesFragment$EntryListFactory extends Lambda implements Function0 {
    public static final SalesFragment$EntryListFactory INSTANCE = new SalesFragment$EntryListFactory();

    @Override
    public Object invoke() {
        return new GroupAdapter<>();
    }

    public SalesFragment$EntryListFactory() {
        super(0);
    }
}
