/*
 * A Kotlin zero-argument function object whose invoke returns a new, empty ArrayList on each call.
 */
package app.collections;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArrayListSupplier extends Lambda implements Function0 {
    /**
     * Stateless, so this one shared instance serves all callers.
     */
    public static final ArrayListSupplier instance = new ArrayListSupplier();

    @Override
    public Object invoke() {
        return new ArrayList();
    }

    public ArrayListSupplier() {
        super(0);
    }
}
