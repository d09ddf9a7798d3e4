// Stands in for the engagement SDK's (MoEngage) cache of tracked events waiting to be sent; the SDK
// and its server are not served here, so they stay in memory.
package cache;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import model.TrackedEvent;

public final class EventCache {
    public final Context context;
    public final List<TrackedEvent> events = new ArrayList<>();
    /** How many events were cached since the last send. */
    public int eventCount;

    public EventCache(Context context) {
        this.context = context;
    }

    public synchronized void addEvent(TrackedEvent event) {
        events.add(event);
    }
}
