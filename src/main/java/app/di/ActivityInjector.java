package app.di;

import zf.a_2;

/**
 * Because it implements ApplicationInjector, every concrete subclass must provide
 * inject(MainApplication).
 */
public abstract class ActivityInjector implements ApplicationInjector, vf.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.a_2, a_2 {
}
