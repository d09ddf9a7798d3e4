/*
 * Zero-argument function returning a new, empty Groupie GroupAdapter on each invoke. Its singleton
 * INSTANCE is handed to LazyKt.lazy, so the adapter is built on first access.
 */
package app.expense.ui;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.GroupieViewHolder;

public final class ItemsAdapterFactory extends Lambda implements Function0 {
    public static final ItemsAdapterFactory INSTANCE = new ItemsAdapterFactory();

    public ItemsAdapterFactory() {
        super(0);
    }

    @Override
    public final GroupAdapter<GroupieViewHolder> invoke() {
        return new GroupAdapter<>();
    }
}
