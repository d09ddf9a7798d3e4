// Stands in for the engagement SDK's (MoEngage) request for the meta of the in-app campaigns; the
// SDK and its server are not served here.
package meta;

import model.DeviceType;
import network.BaseRequest;

public final class CampaignMetaRequest extends BaseRequest {
    public final DeviceType deviceType;

    public CampaignMetaRequest(BaseRequest request, DeviceType deviceType) {
        super(request);
        this.deviceType = deviceType;
    }
}
