package app.logging;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Records the exceptions that the app catches and carries on from in Crashlytics.
 */
public final class ErrorLogger {
    private static final ErrorLogger INSTANCE = new ErrorLogger();

    public static ErrorLogger getInstance() {
        return INSTANCE;
    }

    public void log(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    public void logException(Throwable throwable) {
        log(throwable);
    }
}
