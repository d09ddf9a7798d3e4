package sales;

import app.callback.Callback;
import app.lambda.LambdaBase;
import com.xwray.groupie.GroupAdapter;

/**
 * Stateless shared callback. Each invoke builds a new, empty GroupAdapter for the fragment's lazy
 * adapter.
 */
public final class AdapterFactory extends LambdaBase implements Callback {
    public static final sales.AdapterFactory INSTANCE = new AdapterFactory();

    public AdapterFactory() {super(0);}

    @java.lang.Override
    public java.lang.Object invoke() {
        return new GroupAdapter<>();
    }
}
