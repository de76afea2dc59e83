/*
 * Callback for SearchEngineClickListener's permission check. On grant it opens
 * MFVFC_SreachengineActivity from the owner's activity, reusing an existing instance, with the
 * slide animation. On denial it only logs how many permissions were refused.
 */
package com.lantedex.mhtfilecreator.mfvfc_activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.lantedex.mhtfilecreator.AppResourceIds;
import com.lantedex.mhtfilecreator.mfvfc_creator.MFVFC_SreachengineActivity;
import com.nabinbhandari.android.permissions.PermissionHandler;

import java.util.ArrayList;

public final class SearchEnginePermissionHandler extends PermissionHandler {
    public final SearchEngineClickListener owner;

    public SearchEnginePermissionHandler(SearchEngineClickListener searchEngineClickListener) {
        this.owner = searchEngineClickListener;
    }

    @Override
    public final void onDenied(Context context, ArrayList arrayList) {
        // Keeps the library's default denial handling; nothing opens.
        super.onDenied(context, arrayList);
        Log.i("MFVFC_MainActivity", " onDenied " + arrayList.size());
    }

    @Override
    public final void onGranted() {
        Intent intent = new Intent(this.owner.activity, MFVFC_SreachengineActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        this.owner.activity.startActivity(intent);
        try {
            // Failures applying the animation are ignored; the start above has already happened.
            this.owner.activity.overridePendingTransition(AppResourceIds.anim.slide_in, AppResourceIds.anim.slide_out);


        } catch (Exception e) {


        }
    }
}
