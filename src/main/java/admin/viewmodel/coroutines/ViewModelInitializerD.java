package admin.viewmodel.coroutines;

import androidx.lifecycle.t_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless, so one shared instance serves every caller; each invoke builds a fresh t_2.
 */
public final class ViewModelInitializerD extends Lambda implements Function0 {
    public static final ViewModelInitializerD instance = new ViewModelInitializerD();

    @Override
    public Object invoke() {
        return new t_2();
    }

    public ViewModelInitializerD() {
        super(0);
    }
}
