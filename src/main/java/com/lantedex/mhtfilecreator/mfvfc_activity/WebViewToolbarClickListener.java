package com.lantedex.mhtfilecreator.mfvfc_activity;

import android.view.View;

/**
 * One listener class serves two toolbar buttons; kind 0 prints, and any other value takes the back
 * path.
 */
public final class WebViewToolbarClickListener implements View.OnClickListener {

    public final int kind;
    public final MFVFC_WebViewActivityNew activity;

    public WebViewToolbarClickListener(MFVFC_WebViewActivityNew webViewActivity, int kind) {
        this.kind = kind;
        activity = webViewActivity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                // Print the page, showing the interstitial first when one is loaded
                // printRequested records which button ran last: true here, false on the back path.
                activity.printRequested = true;
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.show(activity);
                } else {
                    activity.createWebPagePrint(activity.webView);
                }
                break;
            default:
                // Navigate back in the page history, otherwise leave via the ad or the rating prompt
                activity.printRequested = false;
                // Page history comes first; the ad or rating prompt appears only once there is no
                // page to return to.
                if (activity.webView.canGoBack()) {
                    activity.webView.goBack();
                } else if (activity.interstitialAd != null) {
                    activity.interstitialAd.show(activity);
                } else {
                    activity.rate_us();
                }
                break;
        }

    }
}
