/*
 * Activity that ties the shared .mht handling of MFVFC_MhtFilesActivity to a picker and a list.
 * The add button shows a loaded interstitial first or else opens the system picker;
 * onActivityResult resolves a display name and starts LoadRecentFileTask; every onResume reruns
 * FetchMHTdata, which reads the records on a worker thread and binds them with a
 * ShareFilePathHandler. The picked URI travels through the inherited fileUri field rather than as
 * a task argument.
 */
package com.lantedex.mhtfilecreator.mfvfc_activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.lantedex.mhtfilecreator.AppResourceIds;
import com.lantedex.mhtfilecreator.mfvfc_adapters.MFVFC_RecentAdapter;
import com.lantedex.mhtfilecreator.mfvfc_model.MFVFC_RecentFileModel;

import java.util.List;

import dialogs.InterstitialLoadCallback;

/**
 * Open file: picks an .mht file, copies, unpacks and records it (LoadRecentFileTask) and shows it;
 * lists the files opened before, and a tap opens one of them again.
 */
public class MFVFC_FilesSelection extends MFVFC_MhtFilesActivity {
    /**
     * Any value works as long as onActivityResult compares against this same constant.
     */
    public static final int PICK_FILE_REQUEST = 4444;
    public final String tag = "MFVFC_FilesSelection";
    public MFVFC_FilesSelection context;
    public InterstitialAd interstitialAd;
    public String errorMessage;
    /** Copies go to the MHTDroid folder. */
    public final Boolean isLegacy = Boolean.FALSE;
    /** Whether this screen closes once a file is opened. */
    public boolean finishAfterOpen;
    public RecyclerView recyclerView;
    public View emptyView;
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResourceIds.layout.mfvfc_activity_mhtlisting);
        context = this;
        recyclerView = findViewById(AppResourceIds.id.recentlist);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        emptyView = findViewById(AppResourceIds.id.tv_msg);
        progressBar = findViewById(AppResourceIds.id.progressbar);
        // While an ad is loaded the tap only shows it, so the picker waits until the ad closes.
        findViewById(AppResourceIds.id.fab).setOnClickListener(v -> {
            if (interstitialAd != null) {
                interstitialAd.show(this);
            } else {
                pickFile();
            }
        });
        findViewById(AppResourceIds.id.refresh_button).setOnClickListener(new StartFetchOnClickListener(this));
        findViewById(AppResourceIds.id.iv_back).setOnClickListener(new OpenMainOnClickListener(this));
        getOnBackPressedDispatcher().addCallback(this, new BackToMainCallback(this));
        loadAd();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Running on every resume refreshes the list after returning from the picker or the
        // viewer, so a newly opened file appears without pressing refresh.
        new FetchMHTdata().execute();
    }

    public void loadAd() {
        InterstitialAd.load(this, getString(AppResourceIds.string.interstitial_id), new AdRequest.Builder().build(), new InterstitialLoadCallback(this, 1));
    }

    /**
     * Opens the picker, also once the interstitial closes; the answer comes back under
     * PICK_FILE_REQUEST.
     */
    public void pickFile() {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*"), PICK_FILE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, another request or a result without a URI changes nothing.
        if (requestCode != PICK_FILE_REQUEST || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        fileUri = data.getData();
        String name = fileUri.getLastPathSegment();
        // Only DISPLAY_NAME is projected, so column 0 is that name; try-with-resources closes the
        // cursor and skips a null one.
        try (Cursor cursor = getContentResolver().query(fileUri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                name = cursor.getString(0);
            }
        } catch (Exception e) {
            // A file URI or a provider without a display name keeps the URI's last segment.
        }
        // fileUri is set above before the task starts; the resolved name is passed as an argument.
        new LoadRecentFileTask(this, name).execute();
    }

    public String getRecentFilesDir() {
        return getMhtRecentFilesDir();
    }

    /**
     * Lists the records of opened files; a tap reopens one through ShareFilePathHandler.
     */
    public class FetchMHTdata extends AsyncTask<Void, Void, List<MFVFC_RecentFileModel>> {
        /**
         * Exposes the enclosing screen to code that holds only the task, such as the
         * ShareFilePathHandler built below.
         */
        public final MFVFC_FilesSelection activity = MFVFC_FilesSelection.this;

        @Override
        public void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public List<MFVFC_RecentFileModel> doInBackground(Void... params) {
            // Runs on a worker thread; only file reads happen here, and the views are touched in
            // onPostExecute.
            return readRecentFiles();
        }

        @Override
        public void onPostExecute(List<MFVFC_RecentFileModel> records) {
            progressBar.setVisibility(View.GONE);
            emptyView.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
            recyclerView.setAdapter(new MFVFC_RecentAdapter(records, new ShareFilePathHandler(this)));
        }
    }
}
