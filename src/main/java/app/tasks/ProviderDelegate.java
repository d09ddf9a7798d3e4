package app.tasks;

import eh.e0_2;

public final class ProviderDelegate implements eh.f_2.a_2 {
    public final j1.b_2 provider;

    @Override
    public final eh.f_2 b(final e0_2 request) {
        // Fetches the factory from the provider on every request rather than keeping one.
        return ((eh.f_2.a_2) provider.get()).b(request);
    }

    public ProviderDelegate(final j1.b_2 provider) {
        this.provider = provider;
    }
}
