package stores;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Every invoke call returns a new MutableLiveData, so the shared INSTANCE keeps no state between calls.
 */
public final class ViewStoreFactoryAlt extends Lambda implements Function0 {

    public static final ViewStoreFactoryAlt INSTANCE = new ViewStoreFactoryAlt();

    public ViewStoreFactoryAlt() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new MutableLiveData<>();
    }
}
