package sales;

import com.xwray.groupie.GroupAdapter;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Stateless shared callback. Each invoke builds a new, empty GroupAdapter for the fragment's lazy
 * adapter.
 */
public final class AdapterFactory extends Lambda implements Function0 {
    public static final sales.AdapterFactory INSTANCE = new AdapterFactory();

    public AdapterFactory() {super(0);}

    @java.lang.Override
    public java.lang.Object invoke() {
        return new GroupAdapter<>();
    }
}
