package com.lantedex.mhtfilecreator.mfvfc_activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.lantedex.mhtfilecreator.AppResourceIds;
import com.nabinbhandari.android.permissions.PermissionHandler;

import java.util.ArrayList;

/**
 * Permission callback for the creations entry below Android 10. A grant closes the drawers and
 * opens MFVFC_MyCreation; a denial is only logged.
 */
public final class MyCreationPermissionHandler extends PermissionHandler {

    public final MyCreationClickListener owner;

    public MyCreationPermissionHandler(MyCreationClickListener myCreationClickListener) {

        this.owner =myCreationClickListener;
    }

    @Override
    public final void onDenied(Context context, ArrayList arrayList) {

        super.onDenied(context, arrayList);

        Log.i("MFVFC_MainActivity", " onDenied " + arrayList.size());
    }

    @Override
    public final void onGranted() {

        MyCreationClickListener myCreationClickListener = this.owner;
        try {
            // A failure to close the drawers is ignored so navigation still happens.
            myCreationClickListener.activity.drawerLayout.closeDrawers();
        } catch (Exception e) {
        }

        Intent intent = new Intent(myCreationClickListener.activity, MFVFC_MyCreation.class);

        myCreationClickListener.activity.startActivity(intent);
        try {
            myCreationClickListener.activity.overridePendingTransition(AppResourceIds.anim.slide_in, AppResourceIds.anim.slide_out);

        } catch (Exception e2) {

        }
    }
}
