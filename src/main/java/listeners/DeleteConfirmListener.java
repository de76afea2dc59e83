/*
 * Dialog button handler that closes the dialog and starts DeleteSelectedFilesTask for the My
 * creations activity. That task decides which files are removed.
 */
package listeners;

import android.content.DialogInterface;

import com.lantedex.mhtfilecreator.mfvfc_activity.DeleteSelectedFilesTask;
import com.lantedex.mhtfilecreator.mfvfc_activity.MFVFC_MyCreation;

/**
 * The confirm button of My creations' "delete these files?" dialog (kind 3): deletes the selected
 * files.
 */
public final class DeleteConfirmListener implements DialogInterface.OnClickListener
{
	public final MFVFC_MyCreation creation;
	public final int kind;

	public DeleteConfirmListener(MFVFC_MyCreation creation, int kind)
	{
		this.creation = creation;
		this.kind = kind;
	}

	@Override public final void onClick(DialogInterface dialog, int which)
	{
		// Dismissed before the task starts, so the dialog is gone while deletion runs.
		dialog.dismiss();
		new DeleteSelectedFilesTask(creation).execute();
	}
}
