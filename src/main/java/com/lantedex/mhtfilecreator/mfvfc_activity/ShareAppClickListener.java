/*
 * Shares a store link for this app through the system chooser, then closes the main activity's
 * drawers.
 */
package com.lantedex.mhtfilecreator.mfvfc_activity;

import android.content.Intent;
import android.view.View;

import com.lantedex.mhtfilecreator.AppResourceIds;

public final class ShareAppClickListener implements View.OnClickListener {

    public final MFVFC_MainActivity activity;

    public ShareAppClickListener(MFVFC_MainActivity mainActivity) {

        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {

        // Any failure building or starting the share is ignored, so the drawers below still close.
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            // The subject is the app name; the text adds a store link built from the running
            // package name.
            intent.putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(AppResourceIds.string.app_name));
            intent.putExtra(Intent.EXTRA_TEXT, "Download " + activity.getResources().getString(AppResourceIds.string.app_name) + " app from   - https://play.google.com/store/apps/details?id=" + activity.getPackageName());
            activity.startActivity(Intent.createChooser(intent, "Share Application"));
        } catch (Exception e) {
        }

        try {
            // Runs whether or not the share started, so the drawer never stays open after this
            // click.
            activity.drawerLayout.closeDrawers();
        } catch (Exception e2) {
        }
    }
}
