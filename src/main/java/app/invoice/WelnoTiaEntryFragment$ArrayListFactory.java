/*
 * A Kotlin Function0 singleton whose invoke builds a fresh empty ArrayList on every call, so each
 * caller receives its own list and never a shared one.
 */
package app.invoice;

import java.util.ArrayList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WelnoTiaEntryFragment$ArrayListFactory extends Lambda implements Function0 {
    public static final WelnoTiaEntryFragment$ArrayListFactory INSTANCE = new WelnoTiaEntryFragment$ArrayListFactory();

    public WelnoTiaEntryFragment$ArrayListFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new ArrayList();
    }
}
