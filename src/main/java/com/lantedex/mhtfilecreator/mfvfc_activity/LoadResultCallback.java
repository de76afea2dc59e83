/*
 * Open-file callback for the My creations list: it points the screen's shared fileUri at the
 * tapped file, then starts LoadMhtFileTask with the entry's name.
 */
package com.lantedex.mhtfilecreator.mfvfc_activity;

import android.net.Uri;

import com.lantedex.mhtfilecreator.mfvfc_common.MFVFC_Openfilelistner;

import java.io.File;

/**
 * Opens the creation tapped in the list: LoadMhtFileTask unpacks it and starts the viewer.
 */
public final class LoadResultCallback implements MFVFC_Openfilelistner {
    /**
     * Only its creation field is read, to reach the screen.
     */
    public final MFVFC_MyCreation.LoadWordData task;

    public LoadResultCallback(MFVFC_MyCreation.LoadWordData task) {
        this.task = task;
    }

    /**
     * filename is the entry's name, which names the app's copy; mainpath is the file itself.
     */
    @Override
    public void open(String filename, String mainpath) {
        MFVFC_MyCreation creation = task.creation;
        // Set before the task starts, so the task can read it.
        creation.fileUri = Uri.fromFile(new File(mainpath));
        new LoadMhtFileTask(creation, filename).execute();
    }
}
