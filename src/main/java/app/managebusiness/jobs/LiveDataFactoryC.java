package app.managebusiness.jobs;

import androidx.lifecycle.t_2;

import functions.Callback;
import lambdas.LambdaBase;

/**
 * Shared singleton factory. Each invoke returns a new t_2, never a reused one.
 */
public final class LiveDataFactoryC extends LambdaBase implements Callback {
    public static final LiveDataFactoryC INSTANCE = new LiveDataFactoryC();

    public final Object invoke() {
        return new t_2();
    }

    public LiveDataFactoryC() {
        super(0);
    }
}
