/*
 * Configures a WebViewClient by a fixed integer mode: mode 0 keeps every link navigation inside
 * the WebView, mode 1 swaps requests the ad-blocker library flags for an empty resource, and any
 * other value falls back to the default client behavior.
 */
package com.lantedex.mhtfilecreator.mfvfc_activity;

import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.monstertechno.adblocker.AdBlockerWebView;
import com.monstertechno.adblocker.util.AdBlocker;

public final class AdFilterWebViewClient extends WebViewClient {
    public final int mode;

    public AdFilterWebViewClient(int modeCode) {
        mode = modeCode;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        switch (mode) {
            case 0:
                // Returning false lets the WebView load the URL itself rather than handing it
                // elsewhere.
                return false;
            default:
                return super.shouldOverrideUrlLoading(webView, url);
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        switch (mode) {
            case 1:
                return AdBlockerWebView.blockAds(webView, url)
                        ? AdBlocker.createEmptyResource()
                        : super.shouldInterceptRequest(webView, url);
            default:
                return super.shouldInterceptRequest(webView, url);
        }
    }
}
