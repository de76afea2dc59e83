/*
 * Opens MFVFC_SreachengineActivity from the main activity. On Android 10 and later it starts the
 * screen at once. Below that Permissions.check runs with the main activity's permissions, message
 * and options, and SearchEnginePermissionHandler starts the screen on grant.
 */
package com.lantedex.mhtfilecreator.mfvfc_activity;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.lantedex.mhtfilecreator.AppResourceIds;
import com.lantedex.mhtfilecreator.mfvfc_creator.MFVFC_SreachengineActivity;
import com.nabinbhandari.android.permissions.Permissions;

public final class SearchEngineClickListener implements View.OnClickListener {
    public final MFVFC_MainActivity activity;

    public SearchEngineClickListener(MFVFC_MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        // Storage permission is only requested below Android 10
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Intent intent = new Intent(this.activity, MFVFC_SreachengineActivity.class);
            // REORDER_TO_FRONT brings forward an instance already in the task instead of stacking
            // a second one.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            this.activity.startActivity(intent);
            try {
                // Slide animation applied to this start; a failure is ignored and the screen still
                // opens.
                this.activity.overridePendingTransition(AppResourceIds.anim.slide_in, AppResourceIds.anim.slide_out);

            } catch (Exception e) {

            }
        } else {
            Permissions.check(activity, this.activity.permissions, this.activity.permissionMessage, this.activity.permissionOptions, new SearchEnginePermissionHandler(this));
        }
    }
}
