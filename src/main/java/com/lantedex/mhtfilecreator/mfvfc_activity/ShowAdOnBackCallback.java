/*
 * Handles back presses on MFVFC_RecentActivity and is enabled from construction. If an
 * interstitial ad is loaded, it shows the ad and leaves navigation to InterstitialAdCallback on
 * dismissal. Otherwise it opens MFVFC_MainActivity right away and finishes the recent screen.
 */
package com.lantedex.mhtfilecreator.mfvfc_activity;

import android.content.Intent;

import androidx.activity.OnBackPressedCallback;

import com.lantedex.mhtfilecreator.R;

public final class ShowAdOnBackCallback extends OnBackPressedCallback {

    public final MFVFC_RecentActivity activity;

    public ShowAdOnBackCallback(MFVFC_RecentActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        if (activity.interstitialAd != null) {
            activity.interstitialAd.show(activity);
        } else {

            Intent MainIntent = new Intent(activity, MFVFC_MainActivity.class);
            activity.startActivity(MainIntent);
            activity.finish();
            try {
                // A failing transition animation is ignored, since the activity switch has already
                // been requested.
                activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            } catch (Exception e) {

            }

        }
    }
}
