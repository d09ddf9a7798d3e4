package app.splash;

import gg.k_2;

import qg.l_2;

public final class FetchIntervalConfigurator extends rg.g_2 implements l_2 {
    /**
     * Holds no state, so one shared instance serves every call.
     */
    public static final FetchIntervalConfigurator INSTANCE = new FetchIntervalConfigurator();

    public FetchIntervalConfigurator() {
        super(1);
    }

    @Override
    public Object invoke(Object settings) {
        this.invoke((v6.c_2.b_2)settings);
        return k_2.a;
    }

    public final void invoke(v6.c_2.b_2 settings) {
        qb.a_2.m(settings, "$this$remoteConfigSettings");
        // Set on every invocation.
        settings.a = 10L;
    }
}
