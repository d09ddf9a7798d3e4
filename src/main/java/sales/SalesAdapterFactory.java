/*
 * Returns a new, empty GroupAdapter on each invoke; the shared INSTANCE holds no state, so each
 * ReportFragment's lazy gets its own adapter.
 */
package sales;

import com.xwray.groupie.GroupAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SalesAdapterFactory extends Lambda implements Function0 {

    public static final SalesAdapterFactory INSTANCE = new SalesAdapterFactory();

    @Override
    public Object invoke() {
        return new GroupAdapter<>();
    }

    public SalesAdapterFactory() {
        super(0);
    }
}
