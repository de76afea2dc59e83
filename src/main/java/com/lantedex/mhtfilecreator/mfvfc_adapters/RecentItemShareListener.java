/*
 * Click handler for a recent-file row. It first reports the list entry at its stored position to
 * the adapter's share listener. It then shares the stored model's MHT file, named without its
 * extension. If any exception occurs along the way, it shares the same file with a null name.
 */
package com.lantedex.mhtfilecreator.mfvfc_adapters;

import android.view.View;

import com.lantedex.mhtfilecreator.mfvfc_common.MFVFC_UtilsFiles;
import com.lantedex.mhtfilecreator.mfvfc_model.MFVFC_RecentFileModel;

import java.io.File;

public final class RecentItemShareListener implements View.OnClickListener {
    public final MFVFC_RecentFileModel fileModel;
    public final MFVFC_RecentAdapter adapter;
    public final int position;

    public RecentItemShareListener(MFVFC_RecentAdapter recentAdapter, int position, MFVFC_RecentFileModel recentFileModel) {
        this.adapter = recentAdapter;
        this.position = position;
        this.fileModel = recentFileModel;
    }

    @Override
    public final void onClick(View view) {
        MFVFC_RecentFileModel recentFileModel = this.fileModel;
        MFVFC_RecentAdapter adapter = this.adapter;
        try {

            // The model reported here is looked up in recentList by position, so it can differ
            // from fileModel if the list changed after this listener was made.
            adapter.shareListener.RecentFilemodel(this.adapter.recentList.get(position));
            String fileNameWithoutExtention = MFVFC_UtilsFiles.getFileNameWithoutExtention(new File(recentFileModel.mhtFilePath));
            adapter.shareListener.shareItem(fileNameWithoutExtention, null, null, new File(recentFileModel.mhtFilePath));

        } catch (Exception exception) {
            adapter.shareListener.shareItem(null, null, null, new File(recentFileModel.mhtFilePath));
        }

    }
}
