/*
 * Works like AdapterFactory: each invoke returns a new, empty GroupAdapter, and FaqSectionsAdapter
 * passes its INSTANCE to AppUtils.createLazy during bind.
 */
package app.clicklisteners;

import com.xwray.groupie.GroupAdapter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SectionAdapterFactory extends Lambda implements Function0 {
    public static final SectionAdapterFactory INSTANCE = new SectionAdapterFactory();

    public SectionAdapterFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new GroupAdapter<>();
    }
}
