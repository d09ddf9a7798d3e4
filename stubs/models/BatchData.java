// Stands in for MoEngage's stored batch of events (a row of its batch table); the engagement SDK
// is not served here.
package models;

import org.json.JSONObject;

public final class BatchData {
    public final long id;
    public final JSONObject batchData;

    public BatchData(long id, JSONObject batchData) {
        this.id = id;
        this.batchData = batchData;
    }
}
