package com.pelvonor.quatedex.dashboard.ui;



import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.xwray.groupie.GroupAdapter;

/**
 * Each invoke builds a new, empty GroupAdapter. The shared INSTANCE holds no state.
 */
public final class AdapterFactory extends Lambda implements Function0 {
    public static final AdapterFactory INSTANCE = new AdapterFactory();

    public AdapterFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new GroupAdapter<>();
    }
}
