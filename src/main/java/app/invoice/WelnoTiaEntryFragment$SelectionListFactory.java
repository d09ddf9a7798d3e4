package app.invoice;

import app.adapter.ItemAdapter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless shared factory. Each call returns a new ItemAdapter, so no two lists share an adapter.
 */
public final class WelnoTiaEntryFragment$SelectionListFactory extends Lambda implements Function0 {
    public static final WelnoTiaEntryFragment$SelectionListFactory INSTANCE = new WelnoTiaEntryFragment$SelectionListFactory();

    public WelnoTiaEntryFragment$SelectionListFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new ItemAdapter<>();
    }
}
