/*
 * Creates the web view that renders the campaign's HTML and adds it to the given container,
 * filling it. The view gets a generated id, JavaScript and DOM storage, and a client built from
 * the campaign. It also gets a JavaScript bridge built from the engine's activity, campaign and
 * current view.
 */
package app.inapp3;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import java.util.Objects;

import app.sdkconfig.SdkConfig;
import logging.AppLogger;
import inapp.html.InAppWebView;
import inapp.html.InAppWebViewClient;
import inapp.html.JsBridge;

public final class WebViewCreator implements Runnable {
    public final HtmlViewEngine engine;
    public final String path;
    public final ViewGroup container;

    public WebViewCreator(HtmlViewEngine engine, String path, ViewGroup container) {
        this.engine = engine;
        this.path = path;
        this.container = container;
    }

    @Override
    public final void run() {
        AppLogger.verbose(this.engine.tag + " createWebView() : will create webview.");
        WebView webView = new InAppWebView(this.engine.activity);
        webView.setId(View.generateViewId());
        WebSettings settings = webView.getSettings();
        // This check throws before any setting is applied if the in-app config is null.
        Objects.requireNonNull(SdkConfig.getInstance().inApp);
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDisplayZoomControls(false);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        webView.setWebViewClient(new InAppWebViewClient(this.engine.campaignConfig));
        HtmlViewEngine htmlViewEngine = this.engine;
        // engine.view is read when this runs, so the bridge gets whatever view is set at that
        // moment.
        webView.addJavascriptInterface(new JsBridge(htmlViewEngine.activity, htmlViewEngine.campaignConfig, htmlViewEngine.view), "moengageInternal");
        webView.loadDataWithBaseURL("file://" + this.path + "/", this.engine.campaignConfig.htmlContent, "text/html", "utf-8", null);
        // -1 is MATCH_PARENT for both width and height.
        webView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        this.container.addView(webView);
    }
}
