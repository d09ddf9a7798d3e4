package com.pelvonor.quatedex.expenses.ui;

import app.adapter.ItemListAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A single stateless instance. Each invoke() returns a new ItemListAdapter, so fragments never
 * share an adapter.
 */
public final class ItemsAdapterFactory extends Lambda implements Function0 {
    public static final ItemsAdapterFactory INSTANCE = new ItemsAdapterFactory();
    
    public ItemsAdapterFactory() {
        super(0);
    }
    
    @java.lang.Override()
    public Object invoke() {
        return new ItemListAdapter<>();
    }
}
