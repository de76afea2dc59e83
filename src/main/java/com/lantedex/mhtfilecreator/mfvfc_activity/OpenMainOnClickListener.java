/*
 * Click listener that opens the main activity from the file-selection screen, then applies the
 * slide-in and slide-out animations; a failure in applying the animation is ignored.
 */
package com.lantedex.mhtfilecreator.mfvfc_activity;

import android.content.Intent;
import android.view.View;

import com.lantedex.mhtfilecreator.AppResourceIds;

public final class OpenMainOnClickListener implements View.OnClickListener {
    public final MFVFC_FilesSelection selection;

    public OpenMainOnClickListener(MFVFC_FilesSelection filesSelection) {
        this.selection = filesSelection;
    }

    @Override
    public final void onClick(View view) {
        this.selection.startActivity(new Intent(this.selection, MFVFC_MainActivity.class));
        // The transition must follow startActivity to apply to that launch.
        try {
            this.selection.overridePendingTransition(AppResourceIds.anim.slide_in, AppResourceIds.anim.slide_out);
        } catch (Exception exception) {
        }
    }
}
