/*
 * Click listener holding the My creations screen; each tap calls its reloadList with false and 0,
 * and the listener keeps no state of its own.
 */
package com.lantedex.mhtfilecreator.mfvfc_activity;

import android.view.View;

/**
 * Leaves selection mode: the list reloads without check boxes and the selection is dropped.
 */
public final class CancelClickListener implements View.OnClickListener {
    public final MFVFC_MyCreation creation;

    public CancelClickListener(MFVFC_MyCreation creation) {
        this.creation = creation;
    }

    @Override
    public void onClick(View view) {
        creation.reloadList(false, 0);
    }
}
