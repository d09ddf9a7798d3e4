package app.entry;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.GroupieViewHolder;

/**
 * Lazy initializer for the items delegate. Each invoke returns a new GroupAdapter, so the shared
 * instance holds no state.
 */
public final class ItemSubjectFactory extends Lambda implements Function0 {
    public static final ItemSubjectFactory instance;

    public ItemSubjectFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new GroupAdapter<GroupieViewHolder>();
    }

    static {
        instance = new ItemSubjectFactory();
    }
}
