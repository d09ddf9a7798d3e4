package admin.viewmodel.coroutines;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless, so one shared instance serves every caller; each invoke builds a fresh MutableLiveData.
 */
public final class ViewModelInitializerA extends Lambda implements Function0 {
    public static final ViewModelInitializerA instance = new ViewModelInitializerA();

    @Override
    public Object invoke() {
        return new MutableLiveData();
    }

    public ViewModelInitializerA() {
        super(0);
    }
}
