// Stands in for the engagement SDK's (MoEngage) web view client of HTML in-apps; the SDK is not
// served here. It keeps links of the campaign's page in the web view.
package inapp.html;

import android.webkit.WebViewClient;

import model.InAppCampaign;

public final class InAppWebViewClient extends WebViewClient {
    public final InAppCampaign campaign;

    public InAppWebViewClient(InAppCampaign campaign) {
        this.campaign = campaign;
    }
}
