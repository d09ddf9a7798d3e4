// Stands in for the engagement SDK's (MoEngage) holder of its shared event cache; the SDK is not
// served here.
package sync;

import cache.EventCache;

public final class EventCacheProvider {
    public static EventCache eventCache;
}
