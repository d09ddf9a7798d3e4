/*
 * Registers itself as a report listener on the shared SdkListeners instance when constructed. When
 * the app goes to the background, it flushes the buffered logger if one has been set. Each
 * instance creates its own single-thread executor.
 */
package logging;

import android.content.Context;


import app.sdkconfig.SdkListeners;
import app.util2.NullChecks;
import listeners.ReportListener;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LogManager implements ReportListener {
    public static LogManager instance;
    public AndroidLogger logger;
    public BufferedLogger backgroundTask;
    public final String tag;
    public final ExecutorService executor;

    public LogManager() {
        // Gets or creates the SdkListeners singleton with double-checked locking on
        // SdkListeners.class; the second read under the lock keeps two threads from creating
        // separate instances.
        SdkListeners sdkListeners = SdkListeners.instance;
        if (sdkListeners == null) {
            synchronized (SdkListeners.class) {
                sdkListeners = SdkListeners.instance;
                if (sdkListeners == null) {
                    sdkListeners = new SdkListeners(null);
                }
                SdkListeners.instance = sdkListeners;
            }
        }
        sdkListeners.addReportListener(this);
        this.tag = "Core_LogManager";
        this.executor = Executors.newSingleThreadExecutor();
    }

    public LogManager(DefaultConstructorMarker marker) {
        SdkListeners sdkListeners = SdkListeners.instance;
        if (sdkListeners == null) {
            synchronized (SdkListeners.class) {
                sdkListeners = SdkListeners.instance;
                if (sdkListeners == null) {
                    sdkListeners = new SdkListeners(null);
                }
                SdkListeners.instance = sdkListeners;
            }
        }
        // Adds itself to the listener list directly, instead of calling addReportListener as the
        // no-argument constructor does.
        sdkListeners.reportListeners.add(this);
        this.tag = "Core_LogManager";
        this.executor = Executors.newSingleThreadExecutor();
    }

    @Override
    public void onAppBackground(Context context) {
        NullChecks.checkParameterNotNull(context, "context");
        try {
            // The field is read once into a local, so the flush uses the reference that was
            // null-checked. With no buffered logger nothing happens, and a failing flush is logged
            // rather than thrown.
            BufferedLogger bl = this.backgroundTask;
            if (bl != null) {
                if (bl != null) bl.flush();
            }
        } catch (Exception ex) {
            AppLogger.error(this.tag + " onAppBackground() : ", ex);
        }
    }
}
