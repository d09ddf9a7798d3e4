// Stands in for the engagement SDK's (MoEngage) JavaScript interface of HTML in-apps, through which
// a campaign's page tracks events and closes itself; the SDK is not served here.
package inapp.html;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import androidx.appcompat.widget.z_2;

import com.moe.pushlibrary.MoEHelper;

import model.InAppCampaign;

public final class JsBridge {
    public final Activity activity;
    public final InAppCampaign campaign;
    public final View view;

    public JsBridge(Activity activity, InAppCampaign campaign, View view) {
        this.activity = activity;
        this.campaign = campaign;
        this.view = view;
    }

    @JavascriptInterface
    public void trackEvent(String eventName) {
        Context context = activity.getApplicationContext();
        MoEHelper.getInstance(context).o(eventName, new z_2(12));
    }

    @JavascriptInterface
    public void dismissMessage() {
        activity.runOnUiThread(() -> {
            if (view != null && view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        });
    }
}
