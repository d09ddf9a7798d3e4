/*
 * Produces a fresh empty HashSet per call; the fragment holds it lazily as the currently selected
 * business ids.
 */
package admin.injection;

import java.util.HashSet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IdSetFactory extends Lambda implements Function0 {
    public static final IdSetFactory INSTANCE = new IdSetFactory();

    public IdSetFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new HashSet<>();
    }
}
