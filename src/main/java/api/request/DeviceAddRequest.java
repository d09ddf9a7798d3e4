/*
 * Describes a device add call: the base request, a request id and the DeviceAddPayload, held
 * immutably and compared field by field, so two requests built from equal parts are equal.
 */
package api.request;

import app.util2.NullChecks;

public final class DeviceAddRequest extends network.BaseRequest {
    public final network.BaseRequest baseRequest;
    public final String requestId;
    public final DeviceAddPayload deviceAddPayload;

    /**
     * The base request goes both to the superclass constructor and to its own field, and only the
     * field takes part in equals and hashCode.
     */
    public DeviceAddRequest(network.BaseRequest baseRequest, String requestId, DeviceAddPayload deviceAddPayload) {
        super(baseRequest);
        this.baseRequest = baseRequest;
        this.requestId = requestId;
        this.deviceAddPayload = deviceAddPayload;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DeviceAddRequest) {
                DeviceAddRequest that = (DeviceAddRequest)other;
                if (NullChecks.areEqual(this.baseRequest, that.baseRequest) && NullChecks.areEqual(this.requestId, that.requestId) && NullChecks.areEqual(this.deviceAddPayload, that.deviceAddPayload)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Hash is (base * 31 + id) * 31 + payload, with null parts as 0; with base and payload null
     * and requestId "a" (hash 97), the result is 97 * 31 = 3007.
     */
    public int hashCode() {
        network.BaseRequest request = this.baseRequest;
        int result = (request != null ? request.hashCode() : 0) * 31;
        String id = this.requestId;
        result = (result + (id != null ? id.hashCode() : 0)) * 31;
        DeviceAddPayload payload = this.deviceAddPayload;
        return result + (payload != null ? payload.hashCode() : 0);
    }

    public String toString() {
        return "DeviceAddRequest(baseRequest=" + this.baseRequest + ", requestId=" + this.requestId + ", deviceAddPayload=" + this.deviceAddPayload + ")";
    }
}
