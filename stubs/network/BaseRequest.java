// Stands in for MoEngage's base of its SDK requests (the app id each request is sent under); the
// engagement SDK and its servers are not served here. Only the members the app calls.
package network;

public class BaseRequest {
    public final String appId;

    public BaseRequest(String appId) {
        this.appId = appId;
    }

    public BaseRequest(BaseRequest request) {
        this(request.appId);
    }
}
