package app.expensereport.ui;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.xwray.groupie.GroupAdapter;

/**
 * Arity 0 matches Function0; every invoke returns a fresh GroupAdapter, and Lazy calls it once.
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
