/*
 * AsyncTask bound to the recent screen: it may show the progress bar, reads the records on a
 * worker thread through the screen's readRecentFiles, then on the UI thread swaps in a new adapter
 * and toggles the empty view.
 */
package com.lantedex.mhtfilecreator.mfvfc_activity;

import android.os.AsyncTask;
import android.view.View;

import com.lantedex.mhtfilecreator.mfvfc_adapters.MFVFC_RecentAdapter;
import com.lantedex.mhtfilecreator.mfvfc_model.MFVFC_RecentFileModel;

import java.util.List;

/**
 * Reads the records of opened files off the UI thread and lists them on the recent screen, or
 * shows its empty view. Kind 0 reloads after a delete; any other kind is the first load and shows
 * the progress bar meanwhile.
 */
public final class LoadRecentFilesTask extends AsyncTask<String, Void, List<MFVFC_RecentFileModel>> {
    public final MFVFC_RecentActivity activity;
    public final int kind;

    public LoadRecentFilesTask(MFVFC_RecentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onPreExecute() {
        if (kind != 0) {
            activity.progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public List<MFVFC_RecentFileModel> doInBackground(String... params) {
        return activity.readRecentFiles();
    }

    @Override
    public void onPostExecute(List<MFVFC_RecentFileModel> records) {
        activity.progressBar.setVisibility(View.GONE);
        // readRecentFiles always returns a list, never null, so isEmpty is safe here; an empty
        // list shows the message instead of rows.
        activity.emptyView.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
        // The screen itself is the adapter's click handler.
        activity.recyclerView.setAdapter(new MFVFC_RecentAdapter(records, activity));
    }
}
