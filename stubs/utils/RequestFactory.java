// Stands in for the engagement SDK's (MoEngage) factory of its network calls; the SDK and its
// servers are not served here, so its base address has no host.
package utils;

import android.content.Context;
import android.net.Uri;

import app.sdkconfig.SdkConfig;
import network.BaseRequest;
import network.RequestBuilder;

public final class RequestFactory {

    public static Uri.Builder getBaseUriBuilder() {
        return new Uri.Builder().scheme("https");
    }

    public static RequestBuilder createRequest(Uri uri, RequestBuilder.Method method, String appId) {
        return new RequestBuilder(uri, method, appId);
    }

    /** The app id every SDK call is made under. */
    public static BaseRequest getBaseRequest(Context context) {
        return new BaseRequest(SdkConfig.getInstance().appId);
    }
}
