package viewmodel;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Stateless shared callback. Each invoke returns a new MutableLiveData, so callers never share one.
 */
public final class ViewModelCreator extends Lambda implements Function0 {
    public static final viewmodel.ViewModelCreator INSTANCE = new ViewModelCreator();

    public ViewModelCreator() {super(0);}

    @java.lang.Override
    public java.lang.Object invoke() {
        return new MutableLiveData<>();
    }
}
