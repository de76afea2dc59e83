/*
 * Drives a two-pass display of a file. The first pass uses a client built with mode 1, whose
 * finished page is read back out through the JavaScript bridge. Later pages use mode 0, which only
 * refreshes the title and URL through TitleUrlUpdater.
 */
package com.lantedex.mhtfilecreator.mfvfc_activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The viewer's client. Mode 1 is the first load of a file: once it has rendered, its document is
 * handed to WebViewJavaScriptInterface, which shows it again as a page in mode 0. In every mode a
 * finished page updates the title and URL.
 */
public final class PageWebViewClient extends WebViewClient {
    public final MFVFC_WebViewActivityNew activity;
    public final int mode;

    public PageWebViewClient(MFVFC_WebViewActivityNew activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Links open in the viewer itself.
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Posted with runOnUiThread so that the title and URL views are touched on the UI thread,
        // whatever thread delivers this callback.
        activity.runOnUiThread(new TitleUrlUpdater(this, view, mode));
        if (mode == 1) {
            // Only the html element's inner markup is read, so the doctype and anything outside
            // that element are dropped. The script wraps the markup in html tags again before
            // handing it to showHTML.
            view.loadUrl("javascript:window." + MFVFC_WebViewActivityNew.JS_INTERFACE
                    + ".showHTML('<html>' + document.getElementsByTagName('html')[0].innerHTML + '</html>');");
        }
    }
}
