/*
 * Does for a view click what ShowAdOnBackCallback does for back presses. A loaded interstitial ad
 * is shown, with navigation deferred until it is dismissed; with no ad, MFVFC_MainActivity opens
 * immediately and the recent screen finishes.
 */
package com.lantedex.mhtfilecreator.mfvfc_activity;

import android.content.Intent;
import android.view.View;

import com.lantedex.mhtfilecreator.R;

public final class ShowAdOnClickListener implements View.OnClickListener {

    public final MFVFC_RecentActivity activity;

    public ShowAdOnClickListener(MFVFC_RecentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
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
