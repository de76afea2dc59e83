/*
 * Loads the MHT file chosen in MFVFC_FilesSelection in the background. onPreExecute shows a
 * blocking progress dialog. doInBackground deletes any saved JSON entry for the same fileUri along
 * with its contents directory, resolves a path, unpacks the file into a timestamp-named directory,
 * picks an HTML page and saves the new entry as JSON. onPostExecute closes the dialog and either
 * opens MFVFC_WebViewActivityNew with the entry or shows an error. The task reads and writes the
 * selection's errorMessage, fileUri, isLegacy and finishAfterOpen fields directly.
 */
package com.lantedex.mhtfilecreator.mfvfc_activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.GsonBuilder;
import com.lantedex.mhtfilecreator.AppResourceIds;
import com.lantedex.mhtfilecreator.mfvfc_common.MFVFC_MHTParser;
import com.lantedex.mhtfilecreator.mfvfc_common.MFVFC_UriDeserializer;
import com.lantedex.mhtfilecreator.mfvfc_common.MFVFC_Utils;
import com.lantedex.mhtfilecreator.mfvfc_common.MFVFC_UtilsFiles;
import com.lantedex.mhtfilecreator.mfvfc_model.MFVFC_RecentFileModel;

import java.io.File;
import java.util.ArrayList;

import dialogs.DismissClickListener;

public final class LoadRecentFileTask extends AsyncTask<String, Integer, MFVFC_RecentFileModel> {
    /**
     * Passed unchanged to getPathFromUri.
     */
    public final String keyword;
    public final MFVFC_FilesSelection selection;
    /**
     * Created in onPreExecute and closed by onPostExecute or onCancelled.
     */
    public ProgressDialog progressDialog;

    public LoadRecentFileTask(MFVFC_FilesSelection selection, String keyword) {
        this.selection = selection;
        this.keyword = keyword;
    }

    @Override
    public final MFVFC_RecentFileModel doInBackground(String... params) {
        // The Uri adapter lets saved entries be read back; the same builder later writes the new
        // entry.
        GsonBuilder gsonBuilder = new GsonBuilder().registerTypeAdapter(Uri.class, new MFVFC_UriDeserializer());
        MFVFC_RecentFileModel recentFileModel;
        // Each file in the recent-files directory is one saved entry; a null or empty listing
        // skips the cleanup.
        File[] listFiles = new File(this.selection.getRecentFilesDir()).listFiles();
        if (!MFVFC_Utils.isNullOrEmpty(listFiles)) {
            // Remove stored entries that belong to the same uri
            for (int i = 0; i < listFiles.length; i++) {
                File file = listFiles[i];
                if (file.exists()) {
                    String gsonStrFromFile = MFVFC_UtilsFiles.getGsonStrFromFile(file);
                    if (!MFVFC_Utils.isNullOrEmpty(gsonStrFromFile)) {
                        // An empty file gives a null model, which the check below leaves alone.
                        recentFileModel = gsonBuilder.create().fromJson(gsonStrFromFile, new RecentFileModelToken().getType());
                    } else {
                        recentFileModel = null;
                    }
                    // Deletion happens only when the entry parsed and its origUriStr equals the
                    // current fileUri string exactly; entries for other files stay.
                    if (!(recentFileModel == null || MFVFC_Utils.isNullOrEmpty(recentFileModel.origUriStr) || !recentFileModel.origUriStr.equals(this.selection.fileUri.toString()))) {
                        try {
                            // A failed delete is only logged, and the loop goes on.
                            if (file.delete()) {
                                Log.d("Files123456", " file delete  ");
                            } else {
                                Log.d("Files123456", " delete not  ");
                            }
                            // The contents directory goes with everything unpacked into it.
                            File oldContentsDir = new File(recentFileModel.dirPath);
                            if (oldContentsDir.exists()) {
                                if (MFVFC_UtilsFiles.deleteRecursive(oldContentsDir)) {
                                    Log.d("Files123456", " file 1 delete  ");
                                } else {
                                    Log.d("Files123456", " file 1 delete not  ");
                                }
                            }
                        } catch (Exception e) {
                            // An exception while deleting ends the task at once with the old entry
                            // as its result, so no new entry is built.
                            return recentFileModel;

                        }
                    }
                }
            }
        }


        // An empty path returns a model holding only origUriStr. onPostExecute then finds no
        // mhtFilePath and shows the not-found dialog, unless an error message is already set.
        String pathFromUri = this.selection.getPathFromUri(this.selection.fileUri, this.selection.isLegacy, this.keyword);
        Log.i("Name123", " a2 " + pathFromUri);
        if (MFVFC_Utils.isNullOrEmpty(pathFromUri)) {
            recentFileModel = new MFVFC_RecentFileModel();
            recentFileModel.origUriStr = this.selection.fileUri.toString();
            Log.i("LoadRecentFilesData", " return 2 ");
            return recentFileModel;
        }
        File mhtFile = new File(pathFromUri);
        Log.i("LoadRecentFilesData", "getPathFromUri" + mhtFile.getAbsolutePath());
        // One stamp names both the contents directory and the JSON file. For example,
        // 1234567890123 gives getMhtContentsDir("1234567890123") and a file named
        // 1234567890123.json, so each entry and its directory share a stamp.
        long currentTimeMillis = System.currentTimeMillis();
        String timeStampStr = String.valueOf(currentTimeMillis);
        recentFileModel = new MFVFC_RecentFileModel();
        recentFileModel.mhtFileName = MFVFC_UtilsFiles.getFileNameWithoutExtention(mhtFile);
        recentFileModel.timeStamp = currentTimeMillis;
        recentFileModel.dirPath = this.selection.getMhtContentsDir(timeStampStr);
        recentFileModel.origUriStr = this.selection.fileUri.toString();
        recentFileModel.mhtFilePath = mhtFile.getAbsolutePath();
        // A missing file returns before anything is unpacked or saved, so no JSON entry is
        // written; onPostExecute then shows the not-found dialog.
        if (!mhtFile.exists()) {
            Log.i("LoadRecentFilesData", " return 3 ");
            return recentFileModel;

        }
        File contentsDir = new File(recentFileModel.dirPath);
        long fileSizeMb;
        try {
            // Integer division truncates to whole megabytes. For example, 11,400,000 bytes gives
            // 11132 KB and then 10 MB, so that file still counts as 10 MB or less.
            fileSizeMb = ((mhtFile.length() / 1024) / 1024);
        } catch (Exception e) {
            e.printStackTrace();
            fileSizeMb = 0;
        }
        // Files above 30 MB are not extracted; files above 10 MB go straight to the parser
        if (fileSizeMb <= 30) {
            if (fileSizeMb > 10) {
                try {
                    new MFVFC_MHTParser(mhtFile, new File(recentFileModel.dirPath)).decompress();
                } catch (Exception e) {
                    e.printStackTrace();
                    e.getStackTrace()[0].getLineNumber();

                }
            } else {
                this.selection.openMhtFile(this.selection.fileUri, recentFileModel.dirPath);
            }
        }
        // An empty listing means nothing was unpacked, so the viewer is told to load the MHT
        // itself.
        ArrayList<File> lstOfFilesInDir = MFVFC_UtilsFiles.getLstOfFilesInDir(contentsDir);
        if (MFVFC_Utils.isNullOrEmpty(lstOfFilesInDir)) {
            recentFileModel.loadMhtToWebView = Boolean.TRUE;
        }
        if (!recentFileModel.loadMhtToWebView) {
            // Prefer an index html file
            for (File indexFile : lstOfFilesInDir) {
                String fileNameWithExtention = MFVFC_UtilsFiles.getFileNameWithExtention(indexFile);
                if (!MFVFC_Utils.isNullOrEmpty(fileNameWithExtention) && fileNameWithExtention.toLowerCase().contains("index") && fileNameWithExtention.toLowerCase().contains("htm")) {
                    recentFileModel.pathOfHtmlFileToLoad = indexFile.getAbsolutePath();
                    break;
                }
            }
            if (MFVFC_Utils.isNullOrEmpty(recentFileModel.pathOfHtmlFileToLoad)) {
                // Otherwise take the last html file in the directory
                for (File htmlFile : lstOfFilesInDir) {
                    String fileNameWithExtention = MFVFC_UtilsFiles.getFileNameWithExtention(htmlFile);
                    if (!MFVFC_Utils.isNullOrEmpty(fileNameWithExtention) && (fileNameWithExtention.toLowerCase().endsWith("htm") || fileNameWithExtention.toLowerCase().endsWith("html"))) {
                        recentFileModel.pathOfHtmlFileToLoad = htmlFile.getAbsolutePath();
                    }
                }
            }
        }
        // Unpacked files with no HTML page also fall back to loading the MHT itself.
        if (MFVFC_Utils.isNullOrEmpty(recentFileModel.pathOfHtmlFileToLoad)) {
            recentFileModel.loadMhtToWebView = Boolean.TRUE;
        }
        String json = gsonBuilder.create().toJson(recentFileModel, new RecentFileModelListToken().getType());
        // No separator is added here, so the file lands inside the directory only if
        // getRecentFilesDir ends in one.
        String jsonPath = this.selection.getRecentFilesDir() + timeStampStr + ".json";
        if (!MFVFC_Utils.isNullOrEmpty(json)) {
            try {
                // A write failure is only printed. The entry is still returned and shown, but the
                // cleanup on a later load will not find it.
                MFVFC_FilesSelection.fileWrite(jsonPath, json);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            // Holds the result for 400 ms on the worker thread, which keeps the progress dialog up
            // that much longer after the work ends.
            Thread.sleep(400);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        Log.i("LoadRecentFilesData", " return 4 ");
        return recentFileModel;

    }

    @Override
    public final void onPostExecute(MFVFC_RecentFileModel recentFileModel) {
        super.onPostExecute(recentFileModel);
        // Any exception from dismiss is printed, and the result is still handled.
        if (this.progressDialog != null) {
            try {
                this.progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A null result gets the generic not-found message, unless the selection already carries
        // an error.
        if (recentFileModel == null && MFVFC_Utils.isNullOrEmpty(this.selection.errorMessage)) {
            this.selection.errorMessage = this.selection.getString(AppResourceIds.string.FileNotFoundOrFileTypeNotSupported);
        }
        // The negation reads: the entry is non-null, loadMhtToWebView is false and errorStr is
        // non-empty; only then is the entry's error taken.
        if (!(recentFileModel == null || recentFileModel.loadMhtToWebView || MFVFC_Utils.isNullOrEmpty(recentFileModel.errorStr))) {
            this.selection.errorMessage = recentFileModel.errorStr;
        }
        if (MFVFC_Utils.isNullOrEmpty(this.selection.errorMessage)) {
            // This is checked again on the UI thread. Both an empty resolved path and a file that
            // was missing in doInBackground end up here.
            if (MFVFC_Utils.isNullOrEmpty(recentFileModel.mhtFilePath) || !new File(recentFileModel.mhtFilePath).exists()) {
                AlertDialog notFoundDialog = new AlertDialog.Builder(this.selection).create();
                notFoundDialog.setTitle(this.selection.getString(AppResourceIds.string.Error));
                notFoundDialog.setMessage(this.selection.getString(AppResourceIds.string.FileNotFoundOrFileTypeNotSupported));
                notFoundDialog.setIcon(AppResourceIds.drawable.error_white);
                notFoundDialog.setButton(DialogInterface.BUTTON_NEUTRAL, this.selection.getString(AppResourceIds.string.Confirm), new DismissClickListener(3));
                notFoundDialog.show();
                // The selection stays open under the dialog.
                return;
            } else {
                Intent intent = new Intent(this.selection, MFVFC_WebViewActivityNew.class);
                intent.putExtra("recentFileModel", recentFileModel);
                intent.setType("text/plain");
                intent.putExtra("KEYWORD", "MFVFC_FilesSelection");
                // The viewer's result comes back to the selection under request code 555.
                this.selection.startActivityForResult(intent, 555);
                try {
                    this.selection.overridePendingTransition(AppResourceIds.anim.slide_in, AppResourceIds.anim.slide_out);

                } catch (Exception e) {

                }
            }
            // finishAfterOpen closes the selection once the viewer is open.
            if (this.selection.finishAfterOpen) {
                this.selection.finish();
                return;
            }
            return;
        }
        // Error path: shows errorMessage, then clears it so the next load starts without a stale
        // error.
        AlertDialog errorDialog = new AlertDialog.Builder(this.selection.context).create();
        errorDialog.setTitle(this.selection.getString(AppResourceIds.string.Error));
        errorDialog.setMessage(this.selection.errorMessage);
        errorDialog.setIcon(AppResourceIds.drawable.error_white);
        errorDialog.setButton(DialogInterface.BUTTON_POSITIVE, this.selection.getString(AppResourceIds.string.Confirm), new DismissClickListener(4));
        errorDialog.show();
        this.selection.errorMessage = null;
    }

    @Override
    public final void onCancelled() {
        // Runs instead of onPostExecute when the task is cancelled, so the dialog must be closed
        // here too.
        super.onCancelled();
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        // Runs on the UI thread before doInBackground. Because the dialog is not cancelable, it
        // stays up until onPostExecute or onCancelled closes it.
        this.progressDialog = new ProgressDialog(this.selection);
        this.progressDialog.setTitle(this.selection.getString(AppResourceIds.string.LoadingFile));
        this.progressDialog.setMessage(this.selection.getString(AppResourceIds.string.Working));
        this.progressDialog.setCancelable(false);
        this.progressDialog.setIndeterminate(true);
        try {
            this.progressDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
