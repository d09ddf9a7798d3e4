/*
 * Pairs the JSON batch data of a report with JSON query parameters; two payloads are equal only
 * when both fields match through NullChecks.areEqual.
 */
package api.request;

import org.json.JSONObject;

import app.util2.NullChecks;

public final class ReportAddPayload {
    public final JSONObject batchData;
    public final JSONObject queryParams;

    public ReportAddPayload(JSONObject batchData, JSONObject queryParams) {
        super();
        this.batchData = batchData;
        this.queryParams = queryParams;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ReportAddPayload) {
                ReportAddPayload that = (ReportAddPayload)other;
                if (NullChecks.areEqual(this.batchData, that.batchData) && NullChecks.areEqual(this.queryParams, that.queryParams)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Batch hash times 31 plus query hash, with nulls counting as 0; org.json's JSONObject keeps
     * Object's identity hash, so equal-looking JSON held in different objects generally hashes
     * differently.
     */
    public int hashCode() {
        JSONObject json = this.batchData;
        int result = (json != null ? json.hashCode() : 0) * 31;
        json = this.queryParams;
        return result + (json != null ? json.hashCode() : 0);
    }

    public String toString() {
        return "ReportAddPayload(batchData=" + this.batchData + ", queryParams=" + this.queryParams + ")";
    }
}
