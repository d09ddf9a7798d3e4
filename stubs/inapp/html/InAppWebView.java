// Stands in for the engagement SDK's (MoEngage) web view of HTML in-apps; the SDK is not served
// here. A plain WebView.
package inapp.html;

import android.content.Context;
import android.webkit.WebView;

public final class InAppWebView extends WebView {
    public InAppWebView(Context context) {
        super(context);
    }
}
