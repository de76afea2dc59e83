/*
 * Click handler for a folder row: on click it builds a File from the stored model's dirPath and
 * passes it to the adapter's share listener, which is read at click time.
 */
package com.lantedex.mhtfilecreator.mfvfc_adapters;

import android.view.View;

import com.lantedex.mhtfilecreator.mfvfc_model.MFVFC_RecentFileModel;

import java.io.File;

public final class FolderShareListener implements View.OnClickListener {
    public final MFVFC_RecentFileModel fileModel;
    public final MFVFC_RecentAdapter adapter;

    public FolderShareListener(MFVFC_RecentAdapter recentAdapter,MFVFC_RecentFileModel recentFileModel) {
        this.adapter =recentAdapter;
        this.fileModel =recentFileModel;
    }



    @Override
    public final void onClick(View view) {
        this.adapter.shareListener.shareItem(new File(this.fileModel.dirPath));
    }
}
