package app.managebusiness.jobs;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Shared singleton factory. Each invoke returns a new MutableLiveData, never a reused one.
 */
public final class LiveDataFactoryG extends Lambda implements Function0 {
    public static final LiveDataFactoryG INSTANCE = new LiveDataFactoryG();

    public final Object invoke() {
        return new MutableLiveData();
    }

    public LiveDataFactoryG() {
        super(0);
    }
}
