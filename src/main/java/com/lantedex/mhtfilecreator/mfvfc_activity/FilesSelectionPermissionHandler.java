/*
 * Callback for the permission check started by FilesSelectionClickListener. On grant it opens
 * MFVFC_FilesSelection from the owner's activity with the slide animation. On denial it only logs
 * how many permissions were refused.
 */
package com.lantedex.mhtfilecreator.mfvfc_activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.lantedex.mhtfilecreator.AppResourceIds;
import com.nabinbhandari.android.permissions.PermissionHandler;

import java.util.ArrayList;

public final class FilesSelectionPermissionHandler extends PermissionHandler {
    public final FilesSelectionClickListener owner;

    public FilesSelectionPermissionHandler(FilesSelectionClickListener filesSelectionClickListener) {
        this.owner = filesSelectionClickListener;
    }

    @Override
    public final void onDenied(Context context, ArrayList arrayList) {
        // Keeps the library's default denial handling; nothing is opened.
        super.onDenied(context, arrayList);
        Log.i("MFVFC_MainActivity", " onDenied " + arrayList.size());
    }

    @Override
    public final void onGranted() {
        Intent intent = new Intent(this.owner.activity, MFVFC_FilesSelection.class);
        // Same flag as the Android 10+ path, so both routes reuse an existing instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        this.owner.activity.startActivity(intent);
        try {
            this.owner.activity.overridePendingTransition(AppResourceIds.anim.slide_in, AppResourceIds.anim.slide_out);


        } catch (Exception e) {


        }
    }
}
