package app.salescustomer.coroutine;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;


public final class ViewModelHolderSupplier extends Lambda implements Function0 {
    public static final ViewModelHolderSupplier INSTANCE = new ViewModelHolderSupplier();

    /**
     * Each call builds a fresh MutableLiveData, so callers never share an instance.
     */
    public final Object invoke() {
        return new MutableLiveData();
    }

    public ViewModelHolderSupplier() {
        super(0);
    }
}
