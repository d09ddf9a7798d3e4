/*
 * Shared lazy initializer that makes an empty Groupie adapter; the fragment's lazy runs it once on
 * first access and keeps the result.
 */
package app.ixmeren;

import com.xwray.groupie.GroupAdapter;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class EntriesAdapterInitializer extends Lambda implements Function0 {

    public static final EntriesAdapterInitializer INSTANCE = new EntriesAdapterInitializer();

    @Override
    public Object invoke() {
        return new GroupAdapter<>();
    }

    public EntriesAdapterInitializer() {
        super(0);
    }

}
