/*
 * Describes a report add call: the base request, a request id, the ReportAddPayload and a flag for
 * sending to the test server, kept immutable so the request works as a value. Equality needs all
 * four fields to match, and the hash folds them in the same order.
 */
package api.request;

import app.util2.NullChecks;

public final class ReportAddRequest extends network.BaseRequest {
    public final network.BaseRequest baseRequest;
    public final String requestId;
    public final ReportAddPayload reportAddPayload;
    /**
     * Flag stating whether this request should go to the test server; it takes part in equals,
     * hashCode and toString like the other fields.
     */
    public final boolean shouldSendRequestToTestServer;

    public ReportAddRequest(network.BaseRequest baseRequest, String requestId, ReportAddPayload reportAddPayload, boolean shouldSendRequestToTestServer) {
        super(baseRequest);
        this.baseRequest = baseRequest;
        this.requestId = requestId;
        this.reportAddPayload = reportAddPayload;
        this.shouldSendRequestToTestServer = shouldSendRequestToTestServer;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ReportAddRequest) {
                ReportAddRequest that = (ReportAddRequest)other;
                if (NullChecks.areEqual(this.baseRequest, that.baseRequest) && NullChecks.areEqual(this.requestId, that.requestId) && NullChecks.areEqual(this.reportAddPayload, that.reportAddPayload) && this.shouldSendRequestToTestServer == that.shouldSendRequestToTestServer) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Each of the first three fields adds its hash, or 0 for null, before multiplying by 31, then
     * the flag adds 1 or 0; all fields null with the flag set gives 1.
     */
    public int hashCode() {
        network.BaseRequest request = this.baseRequest;
        int result = (request != null ? request.hashCode() : 0) * 31;
        String id = this.requestId;
        result = (result + (id != null ? id.hashCode() : 0)) * 31;
        ReportAddPayload payload = this.reportAddPayload;
        result = (result + (payload != null ? payload.hashCode() : 0)) * 31;
        int testServerFlag = this.shouldSendRequestToTestServer ? 1 : 0;
        int testServerHash = testServerFlag;
        if (testServerFlag != 0) {
            testServerHash = 1;
        }

        return result + testServerHash;
    }

    public String toString() {
        return "ReportAddRequest(baseRequest=" + this.baseRequest + ", requestId=" + this.requestId + ", reportAddPayload=" + this.reportAddPayload + ", shouldSendRequestToTestServer=" + this.shouldSendRequestToTestServer + ")";
    }
}
