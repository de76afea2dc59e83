/*
 * Share callback that takes either a name, main path, description and File, or only a File, plus a
 * hook that receives a recent-file model.
 */
package com.lantedex.mhtfilecreator.mfvfc_common;

import com.lantedex.mhtfilecreator.mfvfc_model.MFVFC_RecentFileModel;

import java.io.File;

public interface MFVFC_Sharefilepath01 {
        public void shareItem(String filename, String mainpath, String desc, File absolutePath);

        public void shareItem(File absolutePath);

        public void RecentFilemodel(MFVFC_RecentFileModel recentFileModel);
}
