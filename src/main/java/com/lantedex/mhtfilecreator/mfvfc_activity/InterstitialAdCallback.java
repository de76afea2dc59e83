/*
 * Handles the full-screen ad shown from MFVFC_RecentActivity, reached through host.activity. When
 * the ad is dismissed, it opens MFVFC_MainActivity and finishes the recent screen. On dismissal or
 * a failed show, it clears interstitialAd. With the ad cleared, the back and close handlers then
 * go straight to the main screen.
 */
package com.lantedex.mhtfilecreator.mfvfc_activity;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.lantedex.mhtfilecreator.R;

import dialogs.InterstitialLoadCallback;

public final class InterstitialAdCallback extends FullScreenContentCallback {

    public final InterstitialLoadCallback host;

    public InterstitialAdCallback(InterstitialLoadCallback host) {
        this.host = host;
    }

    @Override
    public void onAdDismissedFullScreenContent() {


        // host.activity is assumed to be an MFVFC_RecentActivity. The navigation deferred by the
        // back and click handlers happens here, after the ad closes.
        Intent MainIntent = new Intent((MFVFC_RecentActivity) host.activity, MFVFC_MainActivity.class);
        ((MFVFC_RecentActivity) host.activity).startActivity(MainIntent);
        ((MFVFC_RecentActivity) host.activity).finish();
        try {
            ((MFVFC_RecentActivity) host.activity).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        } catch (Exception e) {

        }

        ((MFVFC_RecentActivity) host.activity).interstitialAd = null;
        Log.d("TAG", "The ad was dismissed.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {

        ((MFVFC_RecentActivity) host.activity).interstitialAd = null;
        // A failed show only drops the ad, and no navigation follows; the user's next back press
        // or click navigates directly.
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public void onAdShowedFullScreenContent() {

        Log.d("TAG", "The ad was shown.");
    }
}
