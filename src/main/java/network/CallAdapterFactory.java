package network;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * The call adapter factory the dependency graph puts first on every Retrofit instance. Every
 * service method of the app is a suspend function, which Retrofit runs through its own Call
 * adapter, so this factory adapts no type.
 */
public final class CallAdapterFactory extends CallAdapter.Factory {
    /** The flag (synchronous or not) selects nothing here, as no type is adapted. */
    public CallAdapterFactory(boolean async) {
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        return null;
    }
}
