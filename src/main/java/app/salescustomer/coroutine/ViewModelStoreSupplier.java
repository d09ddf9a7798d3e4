package app.salescustomer.coroutine;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;


public final class ViewModelStoreSupplier extends Lambda implements Function0 {
    public static final ViewModelStoreSupplier INSTANCE = new ViewModelStoreSupplier();

    /**
     * Each call builds a fresh MutableLiveData, so callers never share an instance.
     */
    public final Object invoke() {
        return new MutableLiveData();
    }

    public ViewModelStoreSupplier() {
        super(0);
    }
}
