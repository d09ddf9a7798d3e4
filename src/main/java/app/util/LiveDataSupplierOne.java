/*
 * Supplies a new empty MutableLiveData on every invoke; INSTANCE lets a lazy delegate reuse one
 * supplier object.
 */
package app.util;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LiveDataSupplierOne extends Lambda implements Function0 {

    public LiveDataSupplierOne() {

        super(0);
    }

    @Override
    public Object invoke() {

        return new MutableLiveData<>();
    }

    public static final LiveDataSupplierOne INSTANCE = new LiveDataSupplierOne();
}
