// Stand-in for the web ad blocker com.monstertechno.adblocker (not served here): a small working
// replacement with the members the app calls.
package com.monstertechno.adblocker;

import android.content.Context;
import android.webkit.WebView;

import com.monstertechno.adblocker.util.AdBlocker;

public class AdBlockerWebView {
    /** Whether a request from the web view goes to a listed ad host. */
    public static boolean blockAds(WebView webView, String url) {
        return AdBlocker.isAd(url);
    }

    /** Loads the hosts list and prepares a web view. */
    public static class init {
        public init(Context context) {
            AdBlocker.init(context);
        }

        public void initializeWebView(WebView webView) {
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
        }
    }
}
