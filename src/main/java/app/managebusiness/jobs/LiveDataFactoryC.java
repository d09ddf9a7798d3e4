package app.managebusiness.jobs;

import androidx.lifecycle.t_2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Shared singleton factory. Each invoke returns a new t_2, never a reused one.
 */
public final class LiveDataFactoryC extends Lambda implements Function0 {
    public static final LiveDataFactoryC INSTANCE = new LiveDataFactoryC();

    public final Object invoke() {
        return new t_2();
    }

    public LiveDataFactoryC() {
        super(0);
    }
}
