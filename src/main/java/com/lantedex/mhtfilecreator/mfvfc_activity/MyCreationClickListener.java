/*
 * Opens MFVFC_MyCreation from the main activity's drawer. On Android 10 and later it closes the
 * drawers and starts the screen directly. Below that the start waits for Permissions.check, and
 * MyCreationPermissionHandler repeats the same steps on grant.
 */
package com.lantedex.mhtfilecreator.mfvfc_activity;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.lantedex.mhtfilecreator.AppResourceIds;
import com.nabinbhandari.android.permissions.Permissions;

public final class MyCreationClickListener implements View.OnClickListener {
    public final MFVFC_MainActivity activity;

    public MyCreationClickListener(MFVFC_MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        // Storage permission is only requested below Android 10
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                // Any failure closing the drawers is ignored, so the screen still opens.
                this.activity.drawerLayout.closeDrawers();
            } catch (Exception e) {
            }

            Intent intent = new Intent(this.activity, MFVFC_MyCreation.class);
            this.activity.startActivity(intent);
            try {
                // Slide animation for this start; failures are ignored.
                this.activity.overridePendingTransition(AppResourceIds.anim.slide_in, AppResourceIds.anim.slide_out);

            } catch (Exception e2) {

            }
        } else {
            Permissions.check(activity, this.activity.permissions, this.activity.permissionMessage, this.activity.permissionOptions, new MyCreationPermissionHandler(this));
        }
    }
}
