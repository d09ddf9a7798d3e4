package app.managebusiness.jobs;

import androidx.lifecycle.t_2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Shared singleton factory. Each invoke returns a new t_2, never a reused one.
 */
public final class LiveDataFactoryA extends Lambda implements Function0 {
    public static final LiveDataFactoryA INSTANCE = new LiveDataFactoryA();

    public final Object invoke() {
        return new t_2();
    }

    public LiveDataFactoryA() {
        super(0);
    }
}
