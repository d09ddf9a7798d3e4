package app.invoice;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.xwray.groupie.GroupAdapter;

/**
 * Stateless shared factory. Each call returns a new GroupAdapter, so no two lists share an adapter.
 */
public final class WelnoTiaEntryFragment$SelectionListFactory extends Lambda implements Function0 {
    public static final WelnoTiaEntryFragment$SelectionListFactory INSTANCE = new WelnoTiaEntryFragment$SelectionListFactory();

    public WelnoTiaEntryFragment$SelectionListFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new GroupAdapter<>();
    }
}
