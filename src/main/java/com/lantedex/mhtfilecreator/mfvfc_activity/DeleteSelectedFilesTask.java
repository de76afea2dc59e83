/*
 * Deletes every path held in the shared static selection list MFVFC_Utils.DeleteSelect, working on
 * a background thread behind a progress dialog that cannot be cancelled. onPostExecute then resets
 * the static selection state of MFVFC_MyCreation, clears the selection and pdfFiles lists, swaps
 * the temporary action bar back to the main one and reloads the file list. The selection list must
 * stay unchanged until the deletion loop ends, because it is cleared only afterwards.
 */
package com.lantedex.mhtfilecreator.mfvfc_activity;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.lantedex.mhtfilecreator.mfvfc_common.MFVFC_Utils;

public final class DeleteSelectedFilesTask extends AsyncTask<Void, Void, Void> {

    public final MFVFC_MyCreation creation;
    public ProgressDialog progressDialog;

    public DeleteSelectedFilesTask(MFVFC_MyCreation creation) {
        this.creation = creation;
    }

    @Override
    public Void doInBackground(Void... arg0) {


        Log.v("yooooooooo", "DeleteSelect size " + MFVFC_Utils.DeleteSelect.size());
        // Each entry's toString() is handed to creation.deleteFromExternalStorage, one file at a
        // time.
        for (int k = 0; k< MFVFC_Utils.DeleteSelect.size(); k++){
            Log.v("yooooooooo","DeleteSelect path "+ MFVFC_Utils.DeleteSelect.get(k).toString());
            String del;
            del = MFVFC_Utils.DeleteSelect.get(k).toString();
            creation.deleteFromExternalStorage(del);

        }



        return null;
    }


    @Override
    public void onPostExecute(Void result) {

        super.onPostExecute(result);

        // Mode 0 and selectionMode false take the list out of multi-select.
        MFVFC_MyCreation.listMode = 0;
        MFVFC_MyCreation.selectionMode = false;
        if(MFVFC_Utils.DeleteSelect.size()!=0){
            MFVFC_Utils.DeleteSelect.clear();

        }
        if(creation.pdfFiles.size()!=0){
            creation.pdfFiles.clear();

        }
        creation.tempActionBar.setVisibility(View.GONE);
        creation.mainActionBar.setVisibility(View.VISIBLE);

        // The list is rebuilt from storage through LoadWordData after the lists are cleared.
        creation.new LoadWordData().execute();

        // progressDialog is created in onPreExecute, so it is always set by the time this runs.
        progressDialog.dismiss();



    }



    @Override
    public void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(creation.context);
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Deleting files..");
        progressDialog.show();

    }
}
