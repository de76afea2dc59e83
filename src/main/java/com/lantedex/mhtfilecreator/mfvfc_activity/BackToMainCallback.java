/*
 * Lets a back press on the file-selection screen open the main activity with a slide animation
 * instead of the default back behaviour.
 */
package com.lantedex.mhtfilecreator.mfvfc_activity;

import android.content.Intent;

import androidx.activity.OnBackPressedCallback;

import com.lantedex.mhtfilecreator.AppResourceIds;

public final class BackToMainCallback extends OnBackPressedCallback {
    public final MFVFC_FilesSelection selection;

    public BackToMainCallback(MFVFC_FilesSelection filesSelection) {
            // Passing true enables the callback at once, so it intercepts back presses from
            // registration on.
            super(true);
            this.selection = filesSelection;
    }

    @Override
    public final void handleOnBackPressed() {
        this.selection.startActivity(new Intent(this.selection, MFVFC_MainActivity.class));
        try {
            this.selection.overridePendingTransition(AppResourceIds.anim.slide_in, AppResourceIds.anim.slide_out);
        } catch (Exception exception) {
        }
    }
}
