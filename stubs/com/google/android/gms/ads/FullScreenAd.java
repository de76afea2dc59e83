// Stand-in for Google Mobile Ads (Play services ads, not served here).
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** What the stand-in's interstitial and app-open ads share: shown, then closed at once. */
public abstract class FullScreenAd {
    private FullScreenContentCallback callback;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Answers a load on the main thread, as the real SDK does: see MobileAds.deliverAds. */
    protected static void answer(Runnable delivered, Runnable failed) {
        new Handler(Looper.getMainLooper()).post(MobileAds.deliverAds ? delivered : failed);
    }

    protected static LoadAdError noFill() {
        return new LoadAdError(3, "No fill: the ads stand-in serves no ads.");
    }

    /**
     * Reports shown and dismissed at once while showing nothing; the SDK reports dismissal only
     * when the user closes the ad.
     */
    public void show(Activity activity) {
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        }
    }
}
