/*
 * Click handler for the rename dialog's confirm button that renames the dialog's file inside the
 * owner's folder and adds the .mht extension. An empty name sets an error on the field and keeps
 * the dialog open; every other outcome shows a toast and closes the dialog.
 */
package com.lantedex.mhtfilecreator.mfvfc_creator;

import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

public final class RenameFileClickListener implements View.OnClickListener {
    public final MFVFC_BottomOptionLayout.FileRenameDialog dialog;

    public RenameFileClickListener(MFVFC_BottomOptionLayout.FileRenameDialog fileRenameDialog) {
        this.dialog = fileRenameDialog;
    }

    @Override
    public final void onClick(View view) {
        if (!this.dialog.nameEdit.getText().toString().isEmpty()) {
            try {
                File oldfile = new File(this.dialog.filePath);
                // The new name is the typed text plus ".mht" in owner.folderPath, so typing
                // "notes" gives notes.mht in that folder.
                File newName = new File(this.dialog.owner.folderPath, this.dialog.nameEdit.getText().toString() + ".mht");
                if (!newName.exists()) {
                    if (!oldfile.renameTo(newName)) {
                        Toast.makeText(this.dialog.getContext(), "Couldn't rename file!", Toast.LENGTH_SHORT).show();
                        System.out.println("Couldn't rename file!");
                    } else {
                        Toast.makeText(this.dialog.getContext(), "File renamed successfully!", Toast.LENGTH_SHORT).show();
                        // The owner's deleteListener receives "delete" only on success; a failed
                        // rename or a name clash skips it.
                        this.dialog.owner.deleteListener.ondeleteclick("delete");
                        System.out.println("File renamed successfully!");
                    }
                } else {
                    try {
                        Toast.makeText(this.dialog.getContext(), "File already exists!", Toast.LENGTH_SHORT).show();
                        // The IOException is caught at once, so a name clash only shows a toast
                        // and prints a stack trace.
                        throw new IOException("File already exists!");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e2) {
            }
            // Runs after a success, a failure, a name clash or any swallowed exception alike.
            this.dialog.dismiss();
            return;
        }
        this.dialog.nameEdit.setError("Enter file name !");
    }
}
