/*
 * Finishes the save flow for its SaveArchiveClickListener and reaches the activity through
 * owner.activity.
 */
package runnables;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

import com.lantedex.mhtfilecreator.mfvfc_activity.MFVFC_MyCreation;

import dialogs.SaveArchiveClickListener;

/**
 * Runs after a page is saved (kind 2, owner the save dialog's SaveArchiveClickListener): closes
 * "Please wait", confirms the file and opens My creations.
 */
public final class DelayedDismissRunnable implements Runnable
{
	public final int kind;
	public final SaveArchiveClickListener owner;
	public final ProgressDialog progressDialog;

	public DelayedDismissRunnable(int kind, SaveArchiveClickListener owner, ProgressDialog progressDialog)
	{
		this.kind = kind;
		this.owner = owner;
		this.progressDialog = progressDialog;
	}

	@Override public final void run()
	{
		// creationPending is cleared first, so the activity stops treating a save as in progress
		// before the dialog closes.
		owner.activity.creationPending = false;
		progressDialog.dismiss();
		Toast.makeText(owner.activity, "Mht file created successfully", Toast.LENGTH_SHORT).show();
		// Opens My creations on top of the save screen, which stays on the back stack below it.
		owner.activity.startActivity(new Intent(owner.activity, MFVFC_MyCreation.class));
	}
}
