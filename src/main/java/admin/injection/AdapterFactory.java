/*
 * Supplies a new empty GroupAdapter each time it is invoked, serving as the no-argument factory
 * for a lazily created list adapter.
 */
package admin.injection;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.xwray.groupie.GroupAdapter;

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
