package admin.viewmodel.coroutines;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless, so one shared instance serves every caller; each invoke builds a fresh MutableLiveData.
 */
public final class ViewModelInitializerD extends Lambda implements Function0 {
    public static final ViewModelInitializerD instance = new ViewModelInitializerD();

    @Override
    public Object invoke() {
        return new MutableLiveData();
    }

    public ViewModelInitializerD() {
        super(0);
    }
}
