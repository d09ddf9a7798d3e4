/*
 * Bundles the JSON device details, the SDK meta object and the JSON query parameters for a device
 * add call, with equality and hashing over all three fields.
 */
package api.request;

import org.json.JSONObject;

import v2.SdkRetryPolicy;

import app.util2.NullChecks;

public final class DeviceAddPayload {
    public final JSONObject deviceInfo;
    public final SdkRetryPolicy sdkMeta;
    public final JSONObject queryParams;

    public DeviceAddPayload(JSONObject deviceInfo, SdkRetryPolicy sdkMeta, JSONObject queryParams) {
        super();
        this.deviceInfo = deviceInfo;
        this.sdkMeta = sdkMeta;
        this.queryParams = queryParams;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DeviceAddPayload) {
                DeviceAddPayload that = (DeviceAddPayload)other;
                if (NullChecks.areEqual(this.deviceInfo, that.deviceInfo) && NullChecks.areEqual(this.sdkMeta, that.sdkMeta) && NullChecks.areEqual(this.queryParams, that.queryParams)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Folds the three fields in declaration order, multiplying by 31 between steps and counting a
     * null field as 0; with all three null the result is 0.
     */
    public int hashCode() {
        JSONObject json = this.deviceInfo;
        int result = (json != null ? json.hashCode() : 0) * 31;
        SdkRetryPolicy meta = this.sdkMeta;
        result = (result + (meta != null ? meta.hashCode() : 0)) * 31;
        json = this.queryParams;
        return result + (json != null ? json.hashCode() : 0);
    }

    /**
     * Each JSONObject is embedded through its own toString, so the full JSON of both objects
     * appears in the output.
     */
    public String toString() {
        return "DeviceAddPayload(deviceInfo=" + this.deviceInfo + ", sdkMeta=" + this.sdkMeta + ", queryParams=" + this.queryParams + ")";
    }
}
