// Stands in for MoEngage's activity that shows a push's or in-app's link in an embedded web view
// (com.moe.pushlibrary.activities.MoEActivity); the engagement SDK is not served here. It loads
// the "gcm_webUrl" extra it is started with.
package com.moe.pushlibrary.activities;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class MoEActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String url = getIntent().getStringExtra("gcm_webUrl");
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
