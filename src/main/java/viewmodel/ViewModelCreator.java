package viewmodel;

import androidx.lifecycle.t_2;

import app.callback.Callback;
import app.lambda.LambdaBase;

/**
 * Stateless shared callback. Each invoke returns a new t_2, so callers never share one.
 */
public final class ViewModelCreator extends LambdaBase implements Callback {
    public static final viewmodel.ViewModelCreator INSTANCE = new ViewModelCreator();

    public ViewModelCreator() {super(0);}

    @java.lang.Override
    public java.lang.Object invoke() {
        return new t_2<>();
    }
}
