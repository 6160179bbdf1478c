/*
 * Shows a screen filled entirely by one WebView, which loads the privacy policy page bundled with
 * the app.
 */
package com.zenroro.emoji.free;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the privacy policy page shipped in the assets.
 */
public class LoveWebActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        // The android_asset path reads from the packaged assets, so the page loads without a
        // network connection.
        webView.loadUrl("file:///android_asset/privacy_policy.html");
    }
}
