package admin.viewmodel.coroutines;

import androidx.lifecycle.t_2;

/**
 * Stateless, so one shared instance serves every caller; each invoke builds a fresh t_2.
 */
public final class ViewModelInitializerA extends rg.g_2 implements qg.a_2 {
    public static final ViewModelInitializerA instance = new ViewModelInitializerA();

    @Override
    public Object invoke() {
        return new t_2();
    }

    public ViewModelInitializerA() {
        super(0);
    }
}
