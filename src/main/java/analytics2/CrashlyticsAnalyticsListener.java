package analytics2;

import android.os.Bundle;
import android.util.Log;

import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventReceiver;
import com.google.firebase.crashlytics.internal.analytics.CrashlyticsOriginAnalyticsEventLogger;

import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/* Forwards an event with the "clx" origin to the analytics connector and blocks the caller
 * until the `_ae` event is reported back through onEvent, or until the configured timeout passes.
 */
public class CrashlyticsAnalyticsListener implements AnalyticsEventLogger, AnalyticsEventReceiver {

    /**
     * Serializes logEvent calls so only one latch exists at a time.
     */
    public final Object lock = new Object();

    /**
     * Non-null only while a logEvent call is waiting; onEvent uses this to
     * ignore events that arrive outside a wait.
     */
    public CountDownLatch latch;

    public final CrashlyticsOriginAnalyticsEventLogger analytics;

    private final int timeout;

    private final TimeUnit timeUnit;

    /** Accepts the holder of the analytics connector in order to log & await logging the event. */
    public CrashlyticsAnalyticsListener(
            CrashlyticsOriginAnalyticsEventLogger analytics, int awaitTimeout, TimeUnit timeUnit) {
        this.analytics = analytics;
        this.timeout = awaitTimeout;
        this.timeUnit = timeUnit;
    }

    /**
     * Logs an analytics event and awaits the event to be logged.
     *
     * @param event name of the event to log
     * @param params structured data describing the event
     */
    @Override
    public void logEvent(String event, Bundle params) {
        // The lock is held through the whole wait, so a second caller blocks until the first one
        // either gets its callback or spends its configured timeout.
        synchronized (lock) {
            Objects.toString(params);
            Log.isLoggable("FirebaseCrashlytics", 2);
            // prepare latch & updates ref on callback
            latch = new CountDownLatch(1);
            // invokes logging event
            analytics.logEvent(event, params);
            Log.isLoggable("FirebaseCrashlytics", 2);
            // await latch
            try {
                // A timeout is logged and the method returns normally; no exception reaches the
                // caller.
                if (latch.await(timeout, timeUnit)) {
                    Log.isLoggable("FirebaseCrashlytics", 2);
                } else {
                    Log.w(
                            "FirebaseCrashlytics",
                            "Timeout exceeded while awaiting app exception callback from Analytics"
                                    + " listener.",
                            null);
                }
            } catch (InterruptedException ex) {
                Log.e(
                        "FirebaseCrashlytics",
                        "Interrupted while awaiting app exception callback from Analytics listener.",
                        null);
            }
            // release latch
            latch = null;
        }
    }

    /**
     * Handles the specific analytics event `_ae`. This indicates that the event logged via
     * `logEvent` has been received.
     *
     * @param name name of the received event
     * @param params Bundle of data passed with the event
     */
    @Override
    public void onEvent(String name, Bundle params) {
        // Read into a local once so that the null check and countDown use the same reference even
        // if logEvent clears the field in between.
        CountDownLatch latch = this.latch;
        if (latch == null) {
            return;
        }
        // Every other event name is ignored, and an `_ae` that arrives after the latch was cleared
        // has no effect.
        if ("_ae".equals(name)) {
            // count down the latch for the waiting logEvent call
            latch.countDown();
        }
    }
}
