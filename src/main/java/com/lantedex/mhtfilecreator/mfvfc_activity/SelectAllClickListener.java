/*
 * Button handler for My creations that asks the activity to rebuild its list in selection mode
 * with list mode 1.
 */
package com.lantedex.mhtfilecreator.mfvfc_activity;

import android.view.View;

/**
 * Checks every entry: the list reloads in selection mode with all entries selected.
 */
public final class SelectAllClickListener implements View.OnClickListener {
    public final MFVFC_MyCreation creation;

    public SelectAllClickListener(MFVFC_MyCreation creation) {
        this.creation = creation;
    }

    @Override
    public void onClick(View view) {
        // List mode 1 makes MFVFC_FilesOutputAdapter mark every file selected and report each one
        // to the selection listener.
        creation.reloadList(true, 1);
    }
}
