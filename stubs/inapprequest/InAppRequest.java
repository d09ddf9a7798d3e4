// Stands in for the engagement SDK's (MoEngage) request for an in-app campaign's content, which the
// app's copies build in two forms: for an in-app shown on a screen and for one triggered by an
// event. The SDK and its server are not served here.
package inapprequest;

import network.BaseRequest;

public final class InAppRequest extends BaseRequest {
    public final String campaignId;
    public final String screenName;
    public final Object contexts;
    public final Object campaignMeta;
    public final Object triggerMeta;
    public final Object campaignContext;
    public final Object deviceType;
    public final Object inAppType;

    public InAppRequest(BaseRequest request, String campaignId, String screenName, Object contexts,
            Object campaignMeta, Object deviceType, Object contentType) {
        super(request);
        this.campaignId = campaignId;
        this.screenName = screenName;
        this.contexts = contexts;
        this.campaignMeta = campaignMeta;
        this.triggerMeta = null;
        this.campaignContext = null;
        this.deviceType = deviceType;
        this.inAppType = contentType;
    }

    public InAppRequest(BaseRequest request, String campaignId, String screenName, Object contexts,
            Object triggerMeta, Object campaignContext, Object deviceType, Object inAppType) {
        super(request);
        this.campaignId = campaignId;
        this.screenName = screenName;
        this.contexts = contexts;
        this.campaignMeta = null;
        this.triggerMeta = triggerMeta;
        this.campaignContext = campaignContext;
        this.deviceType = deviceType;
        this.inAppType = inAppType;
    }
}
