/*
 * Copies the WebView's current page title and URL into the filename and URL text views of the
 * activity held by the owning page client.
 */
package com.lantedex.mhtfilecreator.mfvfc_activity;

import android.webkit.WebView;
import android.widget.TextView;

public final class TitleUrlUpdater implements Runnable {
    public final int mode;

    public final PageWebViewClient owner;

    public final WebView webView;

    public TitleUrlUpdater(PageWebViewClient pageWebViewClient, WebView webView, int mode) {
        this.mode = mode;
        this.owner = pageWebViewClient;
        this.webView = webView;
    }

    @Override
    public final void run() {
        // Every mode value, including 0, performs the same update, so the mode does not change the
        // result.
        switch (this.mode) {
            case 0:
                {
                    TextView filename = this.owner.activity.filename;
                    // Expects the page to have a title and URL when this runs, since both are read
                    // with toString.
                    filename.setText(this.webView.getTitle().toString());
                    this.owner.activity.urltv.setText(this.webView.getUrl().toString());
                    return;
                }
            default:
                {
                    TextView filename = this.owner.activity.filename;
                    filename.setText(this.webView.getTitle().toString());
                    this.owner.activity.urltv.setText(this.webView.getUrl().toString());
                    return;
                }
        }
    }
}
