/*
 * Produces a fresh empty HashSet per call, which the fragment uses lazily to record the business
 * ids an edited admin started with.
 */
package admin.injection;

import java.util.HashSet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InitialIdSetFactory extends Lambda implements Function0 {
    public static final InitialIdSetFactory INSTANCE = new InitialIdSetFactory();

    public InitialIdSetFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new HashSet<>();
    }
}
