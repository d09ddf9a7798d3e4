/*
 * Returns a new empty MutableLiveData whenever invoked; INSTANCE is the single shared supplier for
 * lazy initialisers.
 */
package app.util;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LiveDataSupplierTwo extends Lambda implements Function0 {
    public static final LiveDataSupplierTwo INSTANCE = new LiveDataSupplierTwo();

    public LiveDataSupplierTwo() {
        super(0);
    }

    @Override
    public Object invoke() {

        return new MutableLiveData<>();
    }
}
