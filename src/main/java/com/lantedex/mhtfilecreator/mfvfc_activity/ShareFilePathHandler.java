/*
 * Receives share callbacks for a chosen file; the four-argument shareItem records the file's URI
 * and base name on the selection screen, then loads it in a background task, while the other
 * callbacks do nothing.
 */
package com.lantedex.mhtfilecreator.mfvfc_activity;

import android.net.Uri;
import android.os.AsyncTask;

import com.lantedex.mhtfilecreator.mfvfc_common.MFVFC_Sharefilepath01;
import com.lantedex.mhtfilecreator.mfvfc_common.MFVFC_UtilsFiles;
import com.lantedex.mhtfilecreator.mfvfc_model.MFVFC_RecentFileModel;

import java.io.File;

public final class ShareFilePathHandler implements MFVFC_Sharefilepath01 {
    public final MFVFC_FilesSelection.FetchMHTdata fetcher;

    public ShareFilePathHandler(MFVFC_FilesSelection.FetchMHTdata fetchMHTdata) {
        this.fetcher = fetchMHTdata;
    }

    @Override
    public final void shareItem(File file) {
    }

    @Override
    public final void RecentFilemodel(MFVFC_RecentFileModel mFVFC_RecentFileModel) {
    }

    @Override
    public final void shareItem(String filePath, String str2, String str3, File file) {
        MFVFC_FilesSelection selection = this.fetcher.activity;

        selection.fileUri = Uri.fromFile(file);
        try {
            // A failure to derive the name is ignored, leaving filestr as it was, and loading
            // still proceeds.
            MFVFC_WebViewActivityNew.filestr = MFVFC_UtilsFiles.getFileNameWithoutExtention(new File(filePath));
        } catch (Exception ignored) {
        }
        // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks instead of queuing
        // behind them on the serial default.
        new LoadRecentFileTask(selection, filePath).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
    }
}
