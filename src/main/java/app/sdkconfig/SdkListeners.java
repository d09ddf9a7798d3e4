/*
 * Keeps one shared registry of tracker and report listeners. It is reached through getInstance,
 * which delegates to InstanceHolder to create the object lazily under a class lock. Listeners are
 * stored in HashSets, so adding the same listener object twice keeps a single entry.
 */
package app.sdkconfig;


import java.util.HashSet;

import listeners.ReportListener;
import listeners.TrackerListener;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SdkListeners {
    public static SdkListeners instance;
    public final HashSet<TrackerListener> trackerListeners = new HashSet<>();
    public final HashSet<ReportListener> reportListeners = new HashSet<>();

    public static final class InstanceHolder {
        public static final SdkListeners getInstance() {
            if (instance == null) {
                synchronized (SdkListeners.class) {
                    if (instance == null) {
                        instance = new SdkListeners(null);
                    }
                }
            }
            return instance;
        }
    }

    public SdkListeners() {
    }

    public SdkListeners(DefaultConstructorMarker marker) {
        this();
    }

    public final void addReportListener(ReportListener listener) {
        // Adds the listener to a HashSet; the returned flag saying whether it was new is dropped.
        this.reportListeners.add(listener);
    }

    public static final SdkListeners getInstance() {
        return InstanceHolder.getInstance();
    }
}
