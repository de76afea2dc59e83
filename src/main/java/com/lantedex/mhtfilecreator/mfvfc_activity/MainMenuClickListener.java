/*
 * Handles menu clicks in the main activity, with action choosing the effect. 0 toggles the
 * start-side navigation drawer. 1 opens the rate dialog and closes the drawers. Any other value
 * closes the drawers, opens MFVFC_Privacy_policy and finishes the main activity.
 */
package com.lantedex.mhtfilecreator.mfvfc_activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.core.view.GravityCompat;

import com.lantedex.mhtfilecreator.AppResourceIds;

public final class MainMenuClickListener implements View.OnClickListener {

    public final int action;

    public final MFVFC_MainActivity activity;

    public MainMenuClickListener(MFVFC_MainActivity mainActivity,int action) {

        this.action =action;

        this.activity =mainActivity;
    }

    @Override
    public final void onClick(View view) {

        switch (this.action) {

            case 0:

                // An open drawer is closed and a closed one is opened.
                if (!this.activity.drawerLayout.isDrawerOpen(GravityCompat.START)) {

                    this.activity.drawerLayout.openDrawer(GravityCompat.START);

                    return;

                }

                this.activity.drawerLayout.closeDrawer(GravityCompat.START);

                return;

            case 1:

                MFVFC_MainActivity currentActivity = this.activity.currentActivity;

                // The dialog uses currentActivity as its context, while the button listeners hold
                // activity.
                Dialog dialog = new Dialog(currentActivity);

                dialog.setContentView(AppResourceIds.layout.mfvfc_rate_us_layout2);

                // A transparent window background leaves only the layout's own drawing visible.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                dialog.show();

                View neverView = dialog.findViewById(AppResourceIds.id.never);

                View rateNowView = dialog.findViewById(AppResourceIds.id.rate_now);

                // Here action 1 only dismisses. On the rate button, action 1 falls into
                // RateOrExitClickListener's store branch, which also dismisses.
                neverView.setOnClickListener(new DialogDismissListener(dialog,1));

                rateNowView.setOnClickListener(new RateOrExitClickListener(this.activity,dialog,1));

                try {
                    this.activity.drawerLayout.closeDrawers();

                } catch (Exception e) {

                }

                return;

            default:

                try {

                    this.activity.drawerLayout.closeDrawers();

                } catch (Exception e2) {

                }

                this.activity.startActivity(new Intent(this.activity, MFVFC_Privacy_policy.class));

                // The main activity is finished after the policy screen starts, so going back from
                // the policy does not return to it.
                this.activity.finish();
        }

    }
}
