package app.salescustomer.coroutine;

import androidx.lifecycle.t_2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;


public final class ViewModelStoreSupplier extends Lambda implements Function0 {
    public static final ViewModelStoreSupplier INSTANCE = new ViewModelStoreSupplier();

    /**
     * Each call builds a fresh t_2, so callers never share an instance.
     */
    public final Object invoke() {
        return new t_2();
    }

    public ViewModelStoreSupplier() {
        super(0);
    }
}
