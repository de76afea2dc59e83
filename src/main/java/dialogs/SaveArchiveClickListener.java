/*
 * Dialog button handler that saves the current web page as an .mht web archive in the app's
 * storage folder while a progress dialog is shown. The file name comes from the dialog's title
 * field, or from the page title if that lookup throws. On success the activity is flagged and its
 * pending runnable is posted to its handler; on failure the progress dialog closes with a toast.
 */
package dialogs;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import runnables.DelayedDismissRunnable;

import com.lantedex.mhtfilecreator.AppResourceIds;
import com.lantedex.mhtfilecreator.mfvfc_common.FolderPathManager;
import com.lantedex.mhtfilecreator.mfvfc_creator.MFVFC_SreachengineActivity;

import java.io.File;

import util.PathUtil;

public final class SaveArchiveClickListener implements DialogInterface.OnClickListener
{
	public final MFVFC_SreachengineActivity activity;
	public final View view;

	public SaveArchiveClickListener(MFVFC_SreachengineActivity activity, View view)
	{
		this.activity = activity;
		this.view = view;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
		ProgressDialog progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage("Please wait");
		progressDialog.show();
		MFVFC_SreachengineActivity activity = this.activity;
		String storageRoot = FolderPathManager.getFolderPath(activity, activity.getResources().getString(AppResourceIds.string.folderName));
		File singleFile = new File(PathUtil.concat(storageRoot, "/"));
		StringBuilder stringBuilder = new StringBuilder();
		try
		{
			// The title is trimmed and gets ".mht" appended, e.g. " My Page " becomes "My
			// Page.mht"; an empty field yields just ".mht".
			stringBuilder
					.append(((EditText)view.findViewById(AppResourceIds.id.entertitle_update)).getText().toString().trim());
		}
		catch (Exception ignored)
		{
			stringBuilder.append(activity.webView.getTitle().toString().trim());
		}
		String saveOutputMHTFile = stringBuilder.append(".mht").toString();
		// The engine answers with the saved file's name, or null when it could not write it.
		activity.webView.saveWebArchive(singleFile+File.separator+saveOutputMHTFile, false, savedPath ->
		{
			if (savedPath == null)
			{
				progressDialog.dismiss();
				Toast.makeText(activity, "Couldn't save Mht file!", Toast.LENGTH_SHORT).show();
				return;
			}
			// The lambda reads activity.handler and activity.pendingRunnable when it runs, so it
			// posts whatever they hold at that moment; the try block below sets them to a new
			// Handler and a DelayedDismissRunnable holding this listener and the progress dialog.
			activity.creationPending = true;
			activity.handler.post(activity.pendingRunnable);
		});
		// The set-up swallows its exceptions, so a failure never propagates out of the click
		// handler.
		try
		{
			activity.handler = new Handler();
			activity.pendingRunnable = new DelayedDismissRunnable(2,  this,progressDialog);
		}
		catch (Exception ignored)
		{
			// no-op
		}
	}
}
