/*
 * Application subclass that stores itself in a static field during onCreate, then creates the
 * shared AnalyticsManager with itself as argument.
 */
package com.pelvonor.quatedex;

import app.analytics6.AnalyticsManager;

import app.util2.NullChecks;

import app.di.HiltGeneratedApplication;

public final class MainApplication extends HiltGeneratedApplication {
    public static MainApplication INSTANCE;

    public static final MainApplication getInstance() {
        MainApplication tmp = INSTANCE;
        if (tmp != null) {
            return tmp;
        }
        // Reached when getInstance runs before onCreate has stored the instance.
        NullChecks.throwUninitializedProperty("INSTANCE");
        throw null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        INSTANCE = this;
        NullChecks.checkParameterIsNotNull(this, "application");
        AnalyticsManager.INSTANCE = new AnalyticsManager(this);
    }
}
