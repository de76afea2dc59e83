/*
 * Opens an MHT archive given by creation.fileUri. On a background thread it removes any earlier
 * recent-file record for the same URI, unpacks the archive into a new timestamped contents folder,
 * picks the HTML page to show and saves the model as a JSON record. On the UI thread it then
 * either shows an error or starts MFVFC_WebViewActivityNew with that model. The progress dialog
 * opened in onPreExecute is closed in onPostExecute or onCancelled. Errors also reach the UI
 * through the shared creation.sizeErrorMessage field.
 */
package com.lantedex.mhtfilecreator.mfvfc_activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.lantedex.mhtfilecreator.R;
import com.lantedex.mhtfilecreator.mfvfc_common.MFVFC_MHTParser;
import com.lantedex.mhtfilecreator.mfvfc_common.MFVFC_UriDeserializer;
import com.lantedex.mhtfilecreator.mfvfc_common.MFVFC_Utils;
import com.lantedex.mhtfilecreator.mfvfc_common.MFVFC_UtilsFiles;
import com.lantedex.mhtfilecreator.mfvfc_model.MFVFC_RecentFileModel;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;

import dialogs.DismissClickListener;
import util.PathUtil;

public final class LoadMhtFileTask extends AsyncTask<String, String, MFVFC_RecentFileModel> {

    public final MFVFC_MyCreation creation;
    /**
     * Passed to creation.getPathFromUri to help resolve the URI to a file path.
     */
    public final String webArchivePathHint;
    public ProgressDialog progressDialog;

    public LoadMhtFileTask(MFVFC_MyCreation creation, String webArchivePathHint) {
        this.creation = creation;
        this.webArchivePathHint = webArchivePathHint;
    }

    /**
     * On cancellation AsyncTask skips onPostExecute, so the dialog has to be closed here.
     */
    @Override
    public void onCancelled() {
        super.onCancelled();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public MFVFC_RecentFileModel doInBackground(String... objects) {

        // The Uri deserializer lets stored records be read back into the model.
        Gson gson = new GsonBuilder().registerTypeAdapter(Uri.class, new MFVFC_UriDeserializer()).create();
        Type modelType = new TypeToken<MFVFC_RecentFileModel>() {
        }.getType();
        File recentFilesDir = new File(creation.getMhtRecentFilesDir());
        File[] files = recentFilesDir.listFiles();
        // Records with empty content, no origUriStr, or a URI other than the current one are
        // skipped. Opening a file again therefore replaces its earlier record instead of adding a
        // second one.
        if (!MFVFC_Utils.isNullOrEmpty(files)) {
            for (File f : files) {
                if (!f.exists()) {
                    continue;
                }
                String gsonStr = MFVFC_UtilsFiles.getGsonStrFromFile(f);
                MFVFC_RecentFileModel model = null;
                if (!MFVFC_Utils.isNullOrEmpty(gsonStr)) {
                    model = gson.fromJson(gsonStr, modelType);
                }
                if (model == null ||
                        MFVFC_Utils.isNullOrEmpty(model.origUriStr) ||
                        !model.origUriStr.equals(creation.fileUri.toString())) {
                    continue;
                }
                // Remove the earlier record of the same source file and its contents dir
                try {
                    boolean isDSave = f.delete();
                    if (isDSave) {
                        Log.d("Files123456", " file delete  ");
                    } else {
                        Log.d("Files123456", " delete not  ");
                    }
                    // model.dirPath in the old record names the folder that was unpacked for it
                    // earlier.
                    File deleteDir = new File(model.dirPath);
                    if (deleteDir.exists()) {
                        // The contents dir goes with everything unpacked into it.
                        boolean isDelete = MFVFC_UtilsFiles.deleteRecursive(deleteDir);
                        if (isDelete) {
                            Log.d("Files123456", " file 1 delete  ");
                        } else {
                            Log.d("Files123456", " file 1 delete not  ");
                        }
                    }
                } catch (Exception e) {
                    // If deleting throws, the old record is returned unchanged and no new
                    // extraction or record is made; onPostExecute then opens it like a fresh one.
                    return model;
                }
            }
        }

        // An empty path yields a model that carries only origUriStr; its empty mhtFilePath makes
        // onPostExecute show the not-found dialog.
        String fPath = creation.getPathFromUri(creation.fileUri, creation.isLegacy, webArchivePathHint);
        Log.i("Name123", " a2 " + fPath);
        MFVFC_RecentFileModel model = new MFVFC_RecentFileModel();
        if (MFVFC_Utils.isNullOrEmpty(fPath)) {
            model = new MFVFC_RecentFileModel();
            model.origUriStr = creation.fileUri.toString();
            Log.i("LoadRecentFilesData", " return 2 ");
            return model;
        }
        File f = new File(fPath);
        Log.i("LoadRecentFilesData", "getPathFromUri" + f.getAbsolutePath());

        // The same timestamp string names both the contents folder, through getMhtContentsDir, and
        // the JSON record, so each open writes to new locations.
        long timeStamp = System.currentTimeMillis();
        String timeStampStr = String.valueOf(timeStamp);

        model = new MFVFC_RecentFileModel();
        model.mhtFileName = MFVFC_UtilsFiles.getFileNameWithoutExtention(f);
        model.timeStamp = timeStamp;
        model.dirPath = creation.getMhtContentsDir(timeStampStr);
        model.origUriStr = creation.fileUri.toString();
        model.mhtFilePath = f.getAbsolutePath();

        // If the resolved path has no file behind it, the filled model is returned unsaved;
        // onPostExecute then finds mhtFilePath missing and shows the not-found dialog.
        if (!f.exists()) {
            Log.i("LoadRecentFilesData", " return 3 ");
            return model;
        }

        File mhtRndFileBodyFileDir = new File(model.dirPath);
        long fileSizes = 0;
        try {
            // Integer division rounds down to whole megabytes: a 10.9 MB file counts as 10 and a
            // 30.9 MB file counts as 30.
            fileSizes = (f.length() / (1024 * 1024));
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Files over 30 MB are not extracted
        if (fileSizes <= 30) {
            // From 11 to 30 after rounding, MFVFC_MHTParser unpacks the archive here; at 10 or
            // less, creation.openMhtFile does the work. A 31 MB file skips both, which leaves the
            // folder empty, so loadMhtToWebView is set below.
            if (fileSizes > 10) {
                try {
                    MFVFC_MHTParser mp = new MFVFC_MHTParser(f, new File(model.dirPath));

                    mp.decompress();
                } catch (Exception e) {
                    e.printStackTrace();
                    e.getStackTrace()[0].getLineNumber();
                }
            } else {
                creation.openMhtFile(creation.fileUri, model.dirPath);
            }
        }


        // If nothing is listed, nothing was unpacked, so the archive itself is marked for loading
        // into the web view.
        ArrayList<File> allFiles = MFVFC_UtilsFiles.getLstOfFilesInDir(mhtRndFileBodyFileDir);
        if (MFVFC_Utils.isNullOrEmpty(allFiles)) {
            model.loadMhtToWebView = true;
        }
        // The page chosen is the first file whose lower-cased name contains both "index" and
        // "htm". Failing that, the fallback loop never breaks, so the last .htm or .html file in
        // listing order wins.
        if (!model.loadMhtToWebView) {
            for (File fLoop : allFiles) {
                String nameLoop = MFVFC_UtilsFiles.getFileNameWithExtention(fLoop);
                if (!MFVFC_Utils.isNullOrEmpty(nameLoop) && nameLoop.toLowerCase().contains("index") && nameLoop.toLowerCase().contains("htm")) {
                    model.pathOfHtmlFileToLoad = fLoop.getAbsolutePath();
                    break;
                }
            }
            if (MFVFC_Utils.isNullOrEmpty(model.pathOfHtmlFileToLoad)) {
                for (File fLoop : allFiles) {
                    String nameLoop = MFVFC_UtilsFiles.getFileNameWithExtention(fLoop);
                    if (!MFVFC_Utils.isNullOrEmpty(nameLoop) && (nameLoop.toLowerCase().endsWith("htm") || nameLoop.toLowerCase().endsWith("html"))) {
                        model.pathOfHtmlFileToLoad = fLoop.getAbsolutePath();
                    }
                }
            }
        }
        // If no page was chosen, loadMhtToWebView is set as well.
        if (MFVFC_Utils.isNullOrEmpty(model.pathOfHtmlFileToLoad)) {
            model.loadMhtToWebView = true;
        }
        String mhtRndGsonSting = gson.toJson(model, modelType);

        // The record is named after the timestamp plus ".json", matching the string given to
        // getMhtContentsDir.
        String fPath_ = creation.getMhtRecentFilesDir() + timeStampStr + ".json";

        File mhtRndGsonFile = new File(creation.getMhtRecentFilesDir(), PathUtil.join(timeStampStr, ".json"));

        // A failed write is only logged, and the model is still returned and opened.
        if (!MFVFC_Utils.isNullOrEmpty(mhtRndGsonSting)) {
            try {
                MFVFC_MyCreation.fileWrite(fPath_, mhtRndGsonSting);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        try {
            Thread.sleep(400);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        Log.i("LoadRecentFilesData", " return 4 ");
        return model;
    }


    @Override
    public void onPostExecute(MFVFC_RecentFileModel model) {
        super.onPostExecute(model);


        if (progressDialog != null) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // A null model with no pending message gets the generic not-found text.
        if (model == null && MFVFC_Utils.isNullOrEmpty(creation.sizeErrorMessage)) {
            creation.sizeErrorMessage = creation.getString(R.string.FileNotFoundOrFileTypeNotSupported);
        }
        // model.errorStr counts only when the archive is not being loaded into the web view
        // directly.
        if (model != null && !model.loadMhtToWebView && !MFVFC_Utils.isNullOrEmpty(model.errorStr)) {
            creation.sizeErrorMessage = model.errorStr;
        }
        // The message is cleared after it is shown, so a later load does not show it again.
        if (!MFVFC_Utils.isNullOrEmpty(creation.sizeErrorMessage)) {
            AlertDialog alertDialog = new AlertDialog.Builder(creation.context).create();
            alertDialog.setTitle(creation.getString(R.string.Error));
            alertDialog.setMessage(creation.sizeErrorMessage);

            alertDialog.setIcon(R.drawable.error_white);
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, creation.getString(R.string.Confirm), new DismissClickListener(7));
            alertDialog.show();
            creation.sizeErrorMessage = null;
        } else {

            // The model is passed as the "recentFileModel" extra, and the viewer is started for a
            // result with request code 555.
            if (!MFVFC_Utils.isNullOrEmpty(model.mhtFilePath) && new File(model.mhtFilePath).exists()) {
                Intent newsReader = new Intent(creation, MFVFC_WebViewActivityNew.class);
                newsReader.putExtra("recentFileModel", model);
                newsReader.putExtra("KEYWORD", MFVFC_MyCreation.class.getSimpleName());
                creation.startActivityForResult(newsReader, 555);
                try {
                    creation.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                } catch (Exception e) {

                }
            } else {



                android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(creation).create();
                alertDialog.setTitle(creation.getString(R.string.Error));
                alertDialog.setMessage(creation.getString(R.string.FileNotFoundOrFileTypeNotSupported));
                alertDialog.setIcon(R.drawable.error_white);
                alertDialog.setButton(android.app.AlertDialog.BUTTON_NEUTRAL, creation.getString(R.string.Confirm), new DismissClickListener(5));
                alertDialog.show();
            }
            // With finishAfterOpen set, the activity closes after either the viewer launch or the
            // not-found dialog.
            if (creation.finishAfterOpen)
                creation.finish();




        }



    }

    @Override
    public void onPreExecute() {


        super.onPreExecute();

        // Because the dialog cannot be cancelled, the user cannot close it while the background
        // work runs; a failing show() is only logged.
        progressDialog = new ProgressDialog(creation);
        progressDialog.setTitle(creation.getString(R.string.LoadingFile));
        progressDialog.setMessage(creation.getString(R.string.Working));
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(true);
        try {
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
