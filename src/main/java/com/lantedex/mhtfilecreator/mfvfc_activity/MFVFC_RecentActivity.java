/*
 * Recent-files screen built on the shared base: onCreate loads an interstitial and starts
 * LoadRecentFilesTask on the thread pool, and the adapter calls back through
 * MFVFC_Sharefilepath01. The tap handler opens the viewer with the record last passed to
 * RecentFilemodel, so that call must come first for each tap.
 */
package com.lantedex.mhtfilecreator.mfvfc_activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.lantedex.mhtfilecreator.AppResourceIds;
import com.lantedex.mhtfilecreator.mfvfc_common.MFVFC_Sharefilepath01;
import com.lantedex.mhtfilecreator.mfvfc_model.MFVFC_RecentFileModel;

import java.io.File;

import dialogs.InterstitialLoadCallback;

/**
 * Lists the records of opened files. A tap opens the recorded page again; an entry's button
 * deletes the record. Back goes to the main screen, after the
 * interstitial when one is loaded.
 */
public class MFVFC_RecentActivity extends MFVFC_MhtFilesActivity implements MFVFC_Sharefilepath01 {
    public final String tag = "MFVFC_RecentActivity";
    public InterstitialAd interstitialAd;
    public RecyclerView recyclerView;
    public View emptyView;
    public ProgressBar progressBar;
    /**
     * Set by RecentFilemodel and read by the tap handler; null until the first record arrives.
     */
    public MFVFC_RecentFileModel tappedRecord;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResourceIds.layout.mfvfc_recent);
        recyclerView = findViewById(AppResourceIds.id.recentlist);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        emptyView = findViewById(AppResourceIds.id.tv_msg);
        progressBar = findViewById(AppResourceIds.id.progressbar);
        // The toolbar back and the system back both go through the ad listeners.
        findViewById(AppResourceIds.id.iv_back).setOnClickListener(new ShowAdOnClickListener(this));
        getOnBackPressedDispatcher().addCallback(this, new ShowAdOnBackCallback(this));
        InterstitialAd.load(this, getString(AppResourceIds.string.interstitial_id), new AdRequest.Builder().build(), new InterstitialLoadCallback(this, 3));
        // Kind 1 shows the progress bar; THREAD_POOL_EXECUTOR lets the load run beside other
        // AsyncTasks instead of queueing behind them on the serial executor.
        new LoadRecentFilesTask(this, 1).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public String getRecentDir() {
        return getMhtRecentFilesDir();
    }

    /** The entry's button: deletes the record and its contents folder, then reloads. */
    @Override
    public void shareItem(File contentsDir) {
        new DeleteCacheFilesTask(this, contentsDir).execute();
    }

    @Override
    public void RecentFilemodel(MFVFC_RecentFileModel recentFileModel) {
        tappedRecord = recentFileModel;
    }

    /** A tap: shows the tapped record's page in the viewer. */
    @Override
    public void shareItem(String filename, String mainpath, String desc, File absolutePath) {
        Intent intent = new Intent(this, MFVFC_WebViewActivityNew.class);
        // The filename, path and description arguments are ignored; a null tappedRecord would
        // reach the viewer, which reads its fields at once.
        intent.putExtra("recentFileModel", tappedRecord);
        intent.putExtra("KEYWORD", tag);
        startActivity(intent);
    }
}
