package com.pelvonor.quatedex.expenses.ui;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.xwray.groupie.GroupAdapter;

/**
 * A single stateless instance. Each invoke() returns a new GroupAdapter, so fragments never
 * share an adapter.
 */
public final class ItemsAdapterFactory extends Lambda implements Function0 {
    public static final ItemsAdapterFactory INSTANCE = new ItemsAdapterFactory();
    
    public ItemsAdapterFactory() {
        super(0);
    }
    
    @java.lang.Override()
    public Object invoke() {
        return new GroupAdapter<>();
    }
}
