/*
 * Deletes one cached contents folder and every recent-file record whose base name equals the
 * folder's name, working on a background thread. The records come from activity.getRecentDir().
 * After the deletions, onPostExecute starts a LoadRecentFilesTask on the thread-pool executor, so
 * the recent list is rebuilt only once the files are gone. The result is always null, and any
 * failure only leaves files in place.
 */
package com.lantedex.mhtfilecreator.mfvfc_activity;

import android.os.AsyncTask;
import android.util.Log;

import com.lantedex.mhtfilecreator.mfvfc_common.MFVFC_UtilsFiles;

import java.io.File;

/**
 * Deletes the given contents folder with everything in it and the recent-files record named after
 * it, then reloads the recent list.
 */
public final class DeleteCacheFilesTask extends AsyncTask<Void, Void, Boolean> {

    public final MFVFC_RecentActivity activity;
    public final File file;

    public DeleteCacheFilesTask(MFVFC_RecentActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public Boolean doInBackground(Void... bVoid) {
        try {
            File recentFilesDir = new File(activity.getRecentDir());
            // Each entry is checked, so every record matching the folder's name is removed, not
            // just the first one.
            File[] files = recentFilesDir.listFiles();
            for (int i = 0; i < files.length; i++) {
                String s = MFVFC_UtilsFiles.getFileNameWithoutExtention(files[i].getAbsoluteFile());
                // A record "12345.json" belongs to the contents folder named "12345".
                if (!file.getName().equals(s)) {
                    continue;
                }

                if (files[i].exists()) {
                    boolean isDSave = files[i].delete();
                    if (isDSave) {
                        Log.d("Files123456", " delete 2 " + "");
                    } else {
                        Log.d("Files123456", " delete not 2 " + "");
                    }
                } else {
                    Log.d("Files123456", "exist not:");
                }

            }
            // Records are removed before the folder, so a reload never lists a record for a folder
            // that has already been deleted.
            if (file.exists()) {
                boolean del = MFVFC_UtilsFiles.deleteRecursive(file);
                if (del) {
                    Log.d("Files123456", " delete 1 " + "");
                } else {
                    Log.d("Files123456", " delete not 1 " + "");
                }
            } else {
                Log.d("Files123456", "exist not:");
            }
        } catch (Exception e) {
            // Deletion is best-effort
        }
        // The Boolean result is always null and nothing reads it; onPostExecute reloads the list
        // either way.
        return null;
    }

    @Override
    public void onPostExecute(Boolean aBoolean) {

        // The reload runs on the thread-pool executor instead of the default serial one, and
        // starts on page index 0.
        AsyncTask task = new LoadRecentFilesTask(activity, 0);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        super.onPostExecute(aBoolean);
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }
}
