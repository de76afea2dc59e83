/*
 * Reacts to a delete callback by emptying MFVFC_MyCreation's pdfFiles list and then starting its
 * LoadWordData task, so the list is rebuilt by a fresh load.
 */
package com.lantedex.mhtfilecreator.mfvfc_activity;

import android.util.Log;

import com.lantedex.mhtfilecreator.mfvfc_common.MFVFC_DeleteCliclListner;

public final class CreationDeleteListener implements MFVFC_DeleteCliclListner {


    public final MFVFC_MyCreation creation;

    public CreationDeleteListener(MFVFC_MyCreation myCreation) {

        this.creation =myCreation;
    }

    @Override
    public final void ondeleteclick(String str) {

        Log.i(this.creation.tag, "CPMP_listener----" + str);

        if (this.creation.pdfFiles.size() != 0) {

            this.creation.pdfFiles.clear();
        }

        // Runs after the clear, so the reload starts from an empty list.
        this.creation.new LoadWordData().execute(new Void[0]);
    }
}
