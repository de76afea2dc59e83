/*
 * Callback for MyCreationClickListener's permission check. On grant it repeats the Android 10+
 * path: it closes the owner activity's drawers and opens MFVFC_MyCreation with the slide
 * animation. On denial it only logs how many permissions were refused.
 */
package com.lantedex.mhtfilecreator.mfvfc_activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.lantedex.mhtfilecreator.AppResourceIds;
import com.nabinbhandari.android.permissions.PermissionHandler;

import java.util.ArrayList;

public final class MyCreationPermissionHandler extends PermissionHandler {

    public final MyCreationClickListener owner;

    public MyCreationPermissionHandler(MyCreationClickListener myCreationClickListener) {

        this.owner =myCreationClickListener;
    }

    @Override
    public final void onDenied(Context context, ArrayList arrayList) {

        // The library's default denial handling still runs, and no screen opens.
        super.onDenied(context, arrayList);

        Log.i("MFVFC_MainActivity", " onDenied " + arrayList.size());
    }

    @Override
    public final void onGranted() {

        try {
            this.owner.activity.drawerLayout.closeDrawers();
        } catch (Exception e) {
        }

        // Unlike the file-selection and search handlers, this handler sets no REORDER_TO_FRONT
        // flag.
        Intent intent = new Intent(this.owner.activity, MFVFC_MyCreation.class);

        this.owner.activity.startActivity(intent);
        try {
            this.owner.activity.overridePendingTransition(AppResourceIds.anim.slide_in, AppResourceIds.anim.slide_out);

        } catch (Exception e2) {

        }
    }
}
