package app.invoice;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.xwray.groupie.GroupAdapter;

/**
 * Stateless shared factory. Each call returns a new GroupAdapter, so no two lists share an adapter.
 */
public final class WelnoTiaEntryFragment$PendingListFactory extends Lambda implements Function0 {
    public static final WelnoTiaEntryFragment$PendingListFactory INSTANCE = new WelnoTiaEntryFragment$PendingListFactory();

    public WelnoTiaEntryFragment$PendingListFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new GroupAdapter<>();
    }
}
