/*
 * Button handler for My creations that rebuilds the list in selection mode without preselecting
 * anything.
 */
package com.lantedex.mhtfilecreator.mfvfc_activity;

import android.view.View;

/**
 * Enters selection mode: the list reloads with a check box on each entry, none checked.
 */
public final class SelectClickListener implements View.OnClickListener {
    public final MFVFC_MyCreation creation;

    public SelectClickListener(MFVFC_MyCreation creation) {
        this.creation = creation;
    }

    @Override
    public void onClick(View view) {
        // The adapter's preselect loop runs only for list mode 1. With 0, each check box shows the
        // file's own selected flag.
        creation.reloadList(true, 0);
    }
}
