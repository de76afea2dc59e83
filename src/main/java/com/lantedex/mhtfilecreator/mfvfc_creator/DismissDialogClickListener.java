/*
 * Click handler for the file-rename dialog that closes the dialog it was built with on every
 * click.
 */
package com.lantedex.mhtfilecreator.mfvfc_creator;

import android.view.View;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final MFVFC_BottomOptionLayout.FileRenameDialog dialog;

    public DismissDialogClickListener(MFVFC_BottomOptionLayout.FileRenameDialog fileRenameDialog) {
        this.dialog = fileRenameDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
