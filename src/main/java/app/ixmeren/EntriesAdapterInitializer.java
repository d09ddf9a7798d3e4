package app.ixmeren;

import functions.Callback;
import jvm.LambdaBase;
import com.xwray.groupie.GroupAdapter;

/**
 * Stateless singleton handed to lazy. Each invoke makes a new empty adapter, but lazy calls it
 * only once per fragment.
 */
public final class EntriesAdapterInitializer extends LambdaBase implements Callback {

    public static final EntriesAdapterInitializer INSTANCE = new EntriesAdapterInitializer();

    @Override
    public Object invoke() {
        return new GroupAdapter<>();
    }

    public EntriesAdapterInitializer() {
        super(0);
    }

}
