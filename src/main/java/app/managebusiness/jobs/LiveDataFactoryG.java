package app.managebusiness.jobs;

import androidx.lifecycle.t_2;

import functions.Callback;
import lambdas.LambdaBase;

/**
 * Shared singleton factory. Each invoke returns a new t_2, never a reused one.
 */
public final class LiveDataFactoryG extends LambdaBase implements Callback {
    public static final LiveDataFactoryG INSTANCE = new LiveDataFactoryG();

    public final Object invoke() {
        return new t_2();
    }

    public LiveDataFactoryG() {
        super(0);
    }
}
