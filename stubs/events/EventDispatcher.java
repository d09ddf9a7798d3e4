// Stands in for the engagement SDK's (MoEngage) dispatcher of events to track; the SDK and its
// server are not served here, so events go to the MoEHelper stand-in's record.
package events;

import android.content.Context;

import com.moe.pushlibrary.MoEHelper;

import model.TrackedEvent;

public final class EventDispatcher {
    public final Context context;

    public EventDispatcher(Context context) {
        this.context = context;
    }

    public void dispatch(TrackedEvent event) {
        MoEHelper.getInstance(context).trackedEvents.add(event.name);
    }
}
