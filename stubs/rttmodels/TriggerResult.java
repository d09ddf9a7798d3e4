// Stands in for the engagement SDK's (MoEngage) answer on whether a triggered push may show to this
// user, with the push's content; the SDK is not served here.
package rttmodels;

import org.json.JSONObject;

public final class TriggerResult {
    public final boolean isSuccess;
    public final boolean isEligible;
    public final JSONObject payload;

    public TriggerResult(boolean isSuccess, boolean isEligible, JSONObject payload) {
        this.isSuccess = isSuccess;
        this.isEligible = isEligible;
        this.payload = payload;
    }
}
