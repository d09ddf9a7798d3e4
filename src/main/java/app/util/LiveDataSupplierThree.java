/*
 * Each invoke returns a fresh, valueless MutableLiveData; the shared INSTANCE avoids creating a
 * supplier per use.
 */
package app.util;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LiveDataSupplierThree extends Lambda implements Function0 {
    public static final LiveDataSupplierThree INSTANCE = new LiveDataSupplierThree();

    public LiveDataSupplierThree() {
        super(0);
    }

    @Override
    public Object invoke() {

        return new MutableLiveData<>();
    }
}
