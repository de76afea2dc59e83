/*
 * Loads an HTML string into the owning activity's WebView, reached through the JavaScript
 * interface, after attaching a page client.
 */
package com.lantedex.mhtfilecreator.mfvfc_activity;

import android.util.Log;

public final class HtmlLoadRunnable implements Runnable {
    public final MFVFC_WebViewActivityNew.WebViewJavaScriptInterface jsInterface;

    public final String html;

    public HtmlLoadRunnable(MFVFC_WebViewActivityNew.WebViewJavaScriptInterface webViewJavaScriptInterface, String html) {
        this.jsInterface = webViewJavaScriptInterface;
        this.html = html;
    }

    @Override
    public final void run() {
        Log.e("initWebView123", " WebViewJavaScriptInterface ::: " + this.html);
        MFVFC_WebViewActivityNew webViewActivityNew = this.jsInterface.activity;
        // The client is attached before loading so it receives the events of this load.
        webViewActivityNew.webView.setWebViewClient(new PageWebViewClient(webViewActivityNew, 0));
        Log.e("initWebView123", " loadUrl ::: 2");
        // A null base URL makes the page load as about:blank, so relative links in the HTML have
        // no base to resolve against.
        webViewActivityNew.webView.loadDataWithBaseURL(null, this.html, "text/html", "UTF-8", null);
    }
}
