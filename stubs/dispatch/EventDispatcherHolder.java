// Stands in for the engagement SDK's (MoEngage) holder of its shared event dispatcher; the SDK is not
// served here.
package dispatch;

import events.EventDispatcher;

public final class EventDispatcherHolder {
    public static EventDispatcher dispatcher;
}
