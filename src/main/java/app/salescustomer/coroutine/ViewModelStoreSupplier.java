package app.salescustomer.coroutine;

import androidx.lifecycle.t_2;

import lambda.LambdaBase;

public final class ViewModelStoreSupplier extends LambdaBase implements functions.Callback {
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
