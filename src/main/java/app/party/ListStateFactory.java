/*
 * Stateless factory whose single shared INSTANCE, handed to a lazy delegate, builds a new empty
 * Groupie GroupAdapter on each invoke call.
 */
package app.party;

import com.xwray.groupie.GroupAdapter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Creates the fragment's list adapter
public final class ListStateFactory extends Lambda implements Function0 {
    public static final ListStateFactory INSTANCE = new ListStateFactory();

    @Override
    public Object invoke() {
        return new GroupAdapter<>();
    }

    public ListStateFactory() {
        super(0);
    }
}
