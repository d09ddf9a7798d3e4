package admin.viewmodel.coroutines;

import androidx.lifecycle.t_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless, so one shared instance serves every caller; each invoke builds a fresh t_2.
 */
public final class ViewModelInitializerE extends Lambda implements Function0 {
    public static final ViewModelInitializerE instance = new ViewModelInitializerE();

    @Override
    public Object invoke() {
        return new t_2();
    }

    public ViewModelInitializerE() {
        super(0);
    }
}
