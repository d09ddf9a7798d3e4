/*
 * Creates a new empty ArrayList on each invocation, which the admin fragment keeps through a lazy
 * holder as its list of businesses.
 */
package admin.injection;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdminListFactory extends Lambda implements Function0 {
    public static final AdminListFactory INSTANCE = new AdminListFactory();

    public AdminListFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new ArrayList<>();
    }
}
