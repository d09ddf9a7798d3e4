package app.managebusiness.jobs;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Shared singleton factory. Each invoke returns a new MutableLiveData, never a reused one.
 */
public final class LiveDataFactoryF extends Lambda implements Function0 {
    public static final LiveDataFactoryF INSTANCE = new LiveDataFactoryF();

    public final Object invoke() {
        return new MutableLiveData();
    }

    public LiveDataFactoryF() {
        super(0);
    }
}
