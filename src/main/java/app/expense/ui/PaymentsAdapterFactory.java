/*
 * Zero-argument function that creates a fresh, empty Groupie GroupAdapter whenever invoked. Its
 * INSTANCE is the initializer for a lazily created payments adapter field.
 */
package app.expense.ui;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.GroupieViewHolder;

public final class PaymentsAdapterFactory extends Lambda implements Function0 {
    public static final PaymentsAdapterFactory INSTANCE = new PaymentsAdapterFactory();

    public PaymentsAdapterFactory() {
        super(0);
    }

    @Override
    public final GroupAdapter<GroupieViewHolder> invoke() {
        return new GroupAdapter<>();
    }
}
