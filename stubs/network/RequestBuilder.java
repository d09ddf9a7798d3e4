// Stands in for the engagement SDK's (MoEngage) builder of one of its network calls; the SDK is not
// served here.
package network;

import android.net.Uri;

import org.json.JSONObject;

public final class RequestBuilder {
    public final Uri uri;
    public final Method method;
    public final String appId;
    public JSONObject body;

    public RequestBuilder(Uri uri, Method method, String appId) {
        this.uri = uri;
        this.method = method;
        this.appId = appId;
    }

    public PreparedRequest build() {
        return new PreparedRequest(uri, method, appId, body);
    }

    public enum Method {
        GET, POST
    }
}
