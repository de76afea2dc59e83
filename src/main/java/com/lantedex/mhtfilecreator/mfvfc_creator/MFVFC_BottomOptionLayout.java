/*
 * A bottom sheet offering share, rename and delete actions for one file. A caller must first pass
 * the file's name, date, size and path through a shareItem method, which stores them in static
 * fields; onClick reads those fields, so every instance sees the last values stored. setupDialog
 * inflates the sheet, sets the folder path used by deleteFromExternalStorage and wires the three
 * rows and the sheet callback. Share sends an intent carrying the file's URI, rename opens the
 * inner FileRenameDialog, and delete opens a confirmation dialog. Each action dismisses the sheet
 * after starting its follow-up.
 */
package com.lantedex.mhtfilecreator.mfvfc_creator;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.FileProvider;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lantedex.mhtfilecreator.AppResourceIds;
import com.lantedex.mhtfilecreator.mfvfc_common.FolderPathManager;
import com.lantedex.mhtfilecreator.mfvfc_common.MFVFC_DeleteCliclListner;
import com.lantedex.mhtfilecreator.mfvfc_common.MFVFC_Sharefilepath;

import java.io.File;
import java.util.ArrayList;

import dialogs.BottomSheetDismissCallback;
import dialogs.DismissClickListener;
import dialogs.ShareOrDeleteClickListener;

@SuppressLint("ValidFragment")
 public class MFVFC_BottomOptionLayout extends BottomSheetDialogFragment implements MFVFC_Sharefilepath, View.OnClickListener {
    public RelativeLayout shareLayout, renameLayout, deleteLayout;

    public String folderPath;
    
    public static int Pos;

    /**
     * Static, so a path stored through one instance is what onClick on any instance uses.
     */
    public static String fpath;

    public static String fName;

    public static String fDate;

    public static String fSize;

    /**
     * Set by sharepdf: a FileProvider content URI on API 24 and up, a file URI below that.
     */
    public Uri fileUri;

    public final String tag = "MFVFC_BottomOptionLayout";

    /**
     * Stored only by the five-argument shareItem.
     */
    public MFVFC_DeleteCliclListner deleteListener;

    public final BottomSheetDismissCallback sheetCallback;

    public final CustomInterface callback;

    public MFVFC_BottomOptionLayout(CustomInterface callback) {

        // Built once with this fragment and attached to the BottomSheetBehavior in setupDialog.
        sheetCallback = new BottomSheetDismissCallback(this);
        this.callback = callback;

    }

    /**
     * folderPath is set only in setupDialog. Before that, the parent is null and the name is
     * resolved on its own. A missing file is skipped, and delete's boolean result is ignored.
     */
    public void deleteFromExternalStorage(String strFileName) {
        try {
            File f = new File(folderPath, strFileName);
            if (f.exists())
                f.delete();

        } catch (Exception ex) {
            // Failures such as a SecurityException are logged, not rethrown.
            Log.e("App", "Exception while deleting file " + ex.getMessage());
        }
    }

    public void showDeleteConfirm(String name) {
        // The Delete button is handled by ShareOrDeleteClickListener, which gets this fragment, 0
        // and the file name.
        AlertDialog d = new AlertDialog.Builder(getActivity())
                .setMessage("Do you want to delete this file?")
                //set positive button
                .setPositiveButton("Delete", new ShareOrDeleteClickListener(this, 0, name))
                //set negative button
                .setNegativeButton("cancel", new DismissClickListener(0))
                .create();

        d.show();

        // AlertDialog creates its buttons only in show(), so these calls must follow d.show() or
        // they return null.
        Button negativeButton = d.getButton(DialogInterface.BUTTON_NEGATIVE);
        Button positiveButton = d.getButton(DialogInterface.BUTTON_POSITIVE);

        negativeButton.setTextColor(getResources().getColor(AppResourceIds.color.colorPrimary));
        positiveButton.setTextColor(getResources().getColor(AppResourceIds.color.colorPrimary));
    }


    /**
     * Handles the share, rename and delete options of the bottom sheet.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == AppResourceIds.id.share) {
            try {
                // If no shareItem call has stored a path, fpath is null and new File(null) throws
                // a NullPointerException. That exception is caught below, so dismiss is skipped
                // and the sheet stays open.
                sharepdf(fpath);
                this.dismiss();

            } catch (Exception e) {
                Log.e("BottomOptionLayout", "Exception: " + e.getMessage());
            }
        } else if (v.getId() == AppResourceIds.id.rename) {
            try {
                String name = fName;
                // This local shadows the static field but holds the same value.
                String fpath = MFVFC_BottomOptionLayout.fpath;
                // The dialog is built on the activity rather than the sheet, so it stays on screen
                // after the dismiss below.
                FileRenameDialog fileRenameDialog = new FileRenameDialog(getActivity(), getActivity().getResources(), name, fpath);
                fileRenameDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                fileRenameDialog.show();
                this.dismiss();
            } catch (Exception e) {
                Log.e("BottomOptionLayout", "Exception: " + e.getMessage());
            }
        } else if (v.getId() == AppResourceIds.id.delete) {
            try {

                // The confirmation is also built from the activity, so dismissing the sheet does
                // not close it.
                showDeleteConfirm(fName);
                this.dismiss();
            } catch (Exception e) {
                Log.e("BottomOptionLayout", "Exception: " + e.getMessage());
            }
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // The view is inflated without a parent. setContentView then places it inside the
        // bottom-sheet container whose layout params are read below.
        View contentView = View.inflate(getContext(), AppResourceIds.layout.mfvfc_fragment_bottom_option, null);
        dialog.setContentView(contentView);

        // The trailing slash does not change how File(parent, child) joins a name onto it.
        folderPath = FolderPathManager.getFolderPath(getContext(), getResources().getString(AppResourceIds.string.folderName)) + "/";

        shareLayout = (RelativeLayout) contentView.findViewById(AppResourceIds.id.share);
        renameLayout = (RelativeLayout) contentView.findViewById(AppResourceIds.id.rename);
        deleteLayout = (RelativeLayout) contentView.findViewById(AppResourceIds.id.delete);
        // The screen size is only logged and is not used for layout.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int hight = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;
        Log.i("BottomOptionLayout", " height " + hight);
        Log.i("BottomOptionLayout", " width " + width);
        // getParent is non-null only after setContentView. The cast needs that parent to sit in a
        // CoordinatorLayout, or it throws ClassCastException.
        CoordinatorLayout.LayoutParams layoutParams =
                (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(sheetCallback);
        }
        ((View) contentView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        shareLayout.setOnClickListener(this);
        renameLayout.setOnClickListener(this);
        deleteLayout.setOnClickListener(this);
    }


    /**
     * The list size and progress-bar updates from MFVFC_Sharefilepath are ignored by this sheet.
     */
    @Override
    public void listSize(int size) {

    }

    @Override
    public void ProgressbarShow(boolean show) {

    }

    /**
     * Stores the file details in the static fields read by onClick, along with the delete
     * listener.
     */
    @Override
    public void shareItem(MFVFC_DeleteCliclListner listner, String name, String Date, String Size, String Path) {
        Log.i(tag, "name" + name);
        Log.i(tag, "date" + Date);
        Log.i(tag, "size" + Size);
        Log.i(tag, "path" + Path);
        fpath = Path;
        fName = name;
        fDate = Date;
        fSize = Size;
        deleteListener = listner;
        Log.e("BottomOptionLayout", "name " + name);
        Log.e("BottomOptionLayout", "date " + Date);
        Log.e("BottomOptionLayout", "size " + Size);
        Log.e("BottomOptionLayout", "path " + Path);

    }

    public void sharepdf(String path) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fileUri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".provider", new File(path));
        } else {
            fileUri = Uri.fromFile(new File(path));
        }
        // The single URI is wrapped in a list because ACTION_SEND_MULTIPLE expects several
        // streams.
        ArrayList<Uri> files = new ArrayList<Uri>();
        files.add(fileUri);
        Intent shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        shareIntent.setType("*/*");
        shareIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        shareIntent.putExtra(Intent.EXTRA_STREAM, files);
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getActivity().getString(AppResourceIds.string.app_name));
        shareIntent.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this site\n\n" + "txt" + "\n\n");
        // Intent extras are keyed by name, so this EXTRA_TEXT replaces the one set on the line
        // above.
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Make more pics with app link \n" + " https://play.google.com/store/apps/details?id=" + getActivity().getPackageName());
        // Lets the receiving app read the content URI without holding storage permission itself.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        getActivity().startActivity(shareIntent);
    }

    @Override
    public void shareItem(String name, String Date, String Size, String Path) {
        fpath = Path;
        fName = name;
        fDate = Date;
        fSize = Size;
        Log.e("BottomOptionLayout", "name " + name);
        Log.e("BottomOptionLayout", "date " + Date);
        Log.e("BottomOptionLayout", "size " + Size);
        Log.e("BottomOptionLayout", "path " + Path);
    }


    /**
     * The implementation is passed into the constructor and kept in the callback field.
     */
    public interface CustomInterface {

        void callbackMethod(String text);

    }


    /**
     * An inner class, so it can read the sheet's static fName and hold the sheet as owner.
     */
    public class FileRenameDialog extends Dialog {
        public final MFVFC_BottomOptionLayout owner = MFVFC_BottomOptionLayout.this;
        public final String filePath;
        public final EditText nameEdit;

        public FileRenameDialog(Context context,
                              Resources resources,
                              String oldName,
                              String sourceFilePath) {
            super(context);
            // Each listener receives this dialog, which exposes filePath and nameEdit for the
            // rename.
            View.OnClickListener saveListener = new RenameFileClickListener(this);
            View.OnClickListener cancelListener = new DismissDialogClickListener(this);

            filePath = sourceFilePath;

      /* Creates the necessary components for the dialog */
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(AppResourceIds.layout.mfvfc_file_rename);

            TextView textView = (TextView) findViewById(AppResourceIds.id.txt_display_title);
            // The title shows the static fName. When opened from onClick, fName is the same as
            // oldName.
            textView.setText(fName);
            nameEdit = (EditText) findViewById(AppResourceIds.id.filename);
            // This strips the extension at the last dot, so "notes.txt" gives "notes" and
            // "a.b.txt" gives "a.b". A name with no dot gives substring(0, -1), which throws
            // StringIndexOutOfBoundsException. onClick catches and logs that, and no dialog
            // appears.
            nameEdit.setText(oldName.substring(0, oldName.lastIndexOf(".")));

            nameEdit.setOnTouchListener(new DrawableClearTouchListener(this));
            nameEdit.setOnFocusChangeListener(new EmptyFocusChangeListener());

            Button save = (Button) findViewById(AppResourceIds.id.save);
            // Save and cancel are handled by the listeners built in the constructor, before the
            // views existed.
            save.setOnClickListener(saveListener);
            Button cancel = (Button) findViewById(AppResourceIds.id.cancel);
            cancel.setOnClickListener(cancelListener);

        }


    }
}
