// Stands in for the user session of the engagement SDK (MoEngage): its id, when it started, its
// traffic source and the time of the user's last interaction (milliseconds). The SDK is not served
// here; the app bundles a copy of its store interface (app/auth/contract/SessionStore).
package data;

import sessions.TrafficSource;

public final class AnalyticsSession {
    public final String sessionId;
    public final String startTime;
    public TrafficSource source;
    public long timestamp;

    public AnalyticsSession(String sessionId, String startTime, TrafficSource source, long timestamp) {
        this.sessionId = sessionId;
        this.startTime = startTime;
        this.source = source;
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        return "AnalyticsSession(sessionId=" + sessionId + ", startTime=" + startTime + ", source=" + source
                + ", timestamp=" + timestamp + ')';
    }
}
