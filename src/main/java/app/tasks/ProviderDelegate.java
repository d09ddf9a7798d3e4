/*
 * Adapts a Provider into a Call.Factory: each newCall asks the provider for a factory and passes
 * the request to it.
 */
package app.tasks;

import com.amplitude.util.Provider;

import okhttp3.Call;
import okhttp3.Request;

public final class ProviderDelegate implements Call.Factory {
    public final Provider provider;

    @Override
    public final Call newCall(final Request request) {
        return ((Call.Factory) provider.get()).newCall(request);
    }

    public ProviderDelegate(final Provider provider) {
        this.provider = provider;
    }
}
