// Stands in for the engagement SDK's (MoEngage) stored request payload: a batch of data waiting to
// be sent to its server; the SDK is not served here.
package model;

import org.json.JSONObject;

public final class PayloadRecord {
    /** The row id; -1 for a record not stored yet. */
    public final long id;
    public final long timestamp;
    public final String requestId;
    public final JSONObject payload;

    public PayloadRecord(long id, long timestamp, String requestId, JSONObject payload) {
        this.id = id;
        this.timestamp = timestamp;
        this.requestId = requestId;
        this.payload = payload;
    }
}
