/*
 * Each click starts a fresh FetchMHTdata inner task of the selection screen, because an AsyncTask
 * instance can execute only once.
 */
package com.lantedex.mhtfilecreator.mfvfc_activity;

import android.view.View;

public final class StartFetchOnClickListener implements View.OnClickListener {
    public final MFVFC_FilesSelection selection;

    public StartFetchOnClickListener(MFVFC_FilesSelection filesSelection) {
        this.selection = filesSelection;
    }

    @Override
    public final void onClick(View view) {
        this.selection.new FetchMHTdata().execute(new Void[0]);
    }
}
