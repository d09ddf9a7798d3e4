// Stands in for the engagement SDK's (MoEngage) network call, ready to send; the SDK is not served
// here.
package network;

import android.net.Uri;

import org.json.JSONObject;

public final class PreparedRequest {
    public final Uri uri;
    public final RequestBuilder.Method method;
    public final String appId;
    public final JSONObject body;

    public PreparedRequest(Uri uri, RequestBuilder.Method method, String appId, JSONObject body) {
        this.uri = uri;
        this.method = method;
        this.appId = appId;
        this.body = body;
    }
}
