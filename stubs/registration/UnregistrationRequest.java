// Stands in for the engagement SDK's (MoEngage) request that unregisters this device from
// integration checks; the SDK and its server are not served here.
package registration;

import network.BaseRequest;

public final class UnregistrationRequest extends BaseRequest {
    /** The query parameters, as the app's copy of the SDK's request builder holds them. */
    public final Object defaultParams;

    public UnregistrationRequest(BaseRequest request, Object defaultParams) {
        super(request);
        this.defaultParams = defaultParams;
    }
}
