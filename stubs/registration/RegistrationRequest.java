// Stands in for the engagement SDK's (MoEngage) request that registers this device for integration
// checks: the default query parameters and the device's location, maker, push id and model. The
// SDK and its server are not served here.
package registration;

import com.moe.pushlibrary.models.GeoLocation;

import network.BaseRequest;

public final class RegistrationRequest extends BaseRequest {
    /** The query parameters, as the app's copy of the SDK's request builder holds them. */
    public final Object defaultParams;
    public final GeoLocation location;
    public final String manufacturer;
    public final String pushId;
    public final String model;

    public RegistrationRequest(BaseRequest request, Object defaultParams, GeoLocation location, String manufacturer,
            String pushId, String model) {
        super(request);
        this.defaultParams = defaultParams;
        this.location = location;
        this.manufacturer = manufacturer;
        this.pushId = pushId;
        this.model = model;
    }
}
