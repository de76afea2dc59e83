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
                MFVFC_WebViewActivityNew activityPrint = activity;
                // printRequested records which button ran last: true here, false on the back path.
                activityPrint.printRequested = true;
                if (activityPrint.interstitialAd != null) {
                    activityPrint.interstitialAd.show(activityPrint);
                } else {
                    activityPrint.createWebPagePrint(activityPrint.webView);
                }
                break;
            default:
                // Navigate back in the page history, otherwise leave via the ad or the rating prompt
                MFVFC_WebViewActivityNew act = activity;
                act.printRequested = false;
                // Page history comes first; the ad or rating prompt appears only once there is no
                // page to return to.
                if (act.webView.canGoBack()) {
                    act.webView.goBack();
                } else if (act.interstitialAd != null) {
                    act.interstitialAd.show(act);
                } else {
                    act.rate_us();
                }
                break;
        }

    }
}
