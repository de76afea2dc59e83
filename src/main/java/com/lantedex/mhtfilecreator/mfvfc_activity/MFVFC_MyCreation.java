/*
 * Shows the .mht files found under the app's output folder and lets the user select or delete
 * them. Each load, from onResume, reloadList or callbackMethod, gives pdfFiles a new list and runs
 * LoadWordData. Its background step walks the folder tree through getfile, and its UI step sorts
 * the list and builds a new adapter. The static selectionMode and listMode flags, with selected,
 * decide how the adapter shows entries and whether new entries start marked. Click listeners and
 * the back-press callback each get this activity plus an int code.
 */
package com.lantedex.mhtfilecreator.mfvfc_activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dialogs.BackPressCallback;
import dialogs.InterstitialLoadCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.lantedex.mhtfilecreator.AppResourceIds;
import com.lantedex.mhtfilecreator.mfvfc_adapters.MFVFC_FilesOutputAdapter;
import com.lantedex.mhtfilecreator.mfvfc_common.FolderPathManager;
import com.lantedex.mhtfilecreator.mfvfc_common.MFVFC_Utils;
import com.lantedex.mhtfilecreator.mfvfc_creator.MFVFC_BottomOptionLayout;
import com.lantedex.mhtfilecreator.mfvfc_model.MFVFC_PDFModel;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;


@TargetApi(5)
public class MFVFC_MyCreation extends MFVFC_MhtFilesActivity implements MFVFC_BottomOptionLayout.CustomInterface {
    public final String tag;
    /**
     * Static, so shared by all instances; LoadWordData reads it when it builds each adapter.
     */
    public static boolean selectionMode;
    /**
     * reloadList treats 1 as "select every entry"; onResume resets it to 0.
     */
    public static int listMode;
    public String fileSize, folderPath;
    public ImageView selectButton, selectAllButton, cancelAllButton, deleteAllButton, backButton;
    public MFVFC_MyCreation context;
    public MFVFC_BottomOptionLayout bottomOptionLayout;
    public RecyclerView recyclerView;
    public LinearLayout emptyView, mainActionBar, tempActionBar;
    public ProgressBar progressBar;
    public InterstitialAd interstitialAd;
    /**
     * Raw list of MFVFC_PDFModel; getfile only appends, so each caller assigns a fresh list before
     * a scan.
     */
    public ArrayList pdfFiles = new ArrayList<>();
    /**
     * The constructor fixes both to FALSE.
     */
    public final Boolean finishAfterOpen, isLegacy;
    public final CreationDeleteListener itemListener;
    /**
     * Starting selected state for every model getfile creates; reloadList sets it true only for
     * list mode 1.
     */
    public boolean selected;
    public final CreationSelectionListener selectionListener = new CreationSelectionListener(this, 3);

    /**
     * Sets the final fields.
     */
    public MFVFC_MyCreation() {
        this.tag = "MFVFC_MyCreation";
        this.selected = false;
        this.itemListener = new CreationDeleteListener(this);
        this.finishAfterOpen = Boolean.FALSE;
        this.isLegacy = Boolean.FALSE;
    }

    @Override
    public void callbackMethod(String callbackMethod) {
    // Re-resolves the folder and rescans it, like onResume but without resetting the selection
    // flags or action bars.
    Log.i(this.tag, "callbackMethod " + callbackMethod);
    this.folderPath = FolderPathManager.getFolderPath(this, getResources().getString(AppResourceIds.string.folderName));
    // Empties the old list before replacing it, so nothing from the earlier scan is appended to.
    if (this.pdfFiles.size() != 0) {
    this.pdfFiles.clear();
    }
    this.pdfFiles = new ArrayList<>();
    new LoadWordData().execute(new Void[0]);
    Log.i(this.tag, "callbackMethod 121321");
    }

    public void deleteFromExternalStorage(String item) {
        try {
            // The item name is resolved against the folder root only, so a file that getfile found
            // in a subfolder does not match by name alone.
            this.folderPath = FolderPathManager.getFolderPath(this, getResources().getString(AppResourceIds.string.folderName));
            File file = new File(this.folderPath, item);
            if (file.exists()) {
                // The boolean from delete is ignored; only exceptions are logged.
                file.delete();
            }
        } catch (Exception e) {
            Log.e("App", "Exception while deleting file " + e.getMessage());
        }
    }


    /**
     * Reloads the list in selection mode, with the selection bar, or out of it, with the main bar;
     * list mode 1 selects every entry.
     */
    public void reloadList(boolean selectionMode, int listMode) {
        MFVFC_MyCreation.selectionMode = selectionMode;
        MFVFC_MyCreation.listMode = listMode;
        // List mode 1 makes getfile mark every new entry selected.
        this.selected = listMode == 1;
        this.tempActionBar.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
        this.mainActionBar.setVisibility(selectionMode ? View.GONE : View.VISIBLE);
        // A new list, since getfile appends.
        this.pdfFiles = new ArrayList<>();
        new LoadWordData().execute();
    }

    /**
     * onPreExecute and onPostExecute run on the UI thread, and doInBackground on a worker thread,
     * which fills pdfFiles through getfile.
     */
    public class LoadWordData extends AsyncTask<Void, Void, Boolean> {
        public final MFVFC_MyCreation creation = MFVFC_MyCreation.this;

        @Override
        public void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
            // Clears the shared selection set so entries picked from the previous list do not
            // carry over to the new one.
            if (MFVFC_Utils.DeleteSelect.size() != 0) {
                MFVFC_Utils.DeleteSelect.clear();
            }
            super.onPreExecute();
        }

        @Override
        public Boolean doInBackground(Void... params) {
            // Uses folderPath as it stands when the task runs.
            File fileDir = new File(folderPath);
            getfile(fileDir);
            // Returns null; onPostExecute passes this result only to super.
            return null;
        }

        @Override
        public void onPostExecute(Boolean result) {
            if (pdfFiles.size() == 0) {
                progressBar.setVisibility(View.GONE);
                // INVISIBLE keeps the button's layout space while hiding it when there is nothing
                // to select.
                selectButton.setVisibility(View.INVISIBLE);
                recyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                // Sorts by the model's natural order, then reverses it, giving descending order.
                Collections.sort(pdfFiles);
                Collections.reverse(pdfFiles);
                // A new layout manager and adapter each run; the adapter takes selectionMode and
                // listMode as they are at this moment.
                LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                recyclerView.setLayoutManager(layoutManager);
                MFVFC_FilesOutputAdapter filesOutputAdapter = new MFVFC_FilesOutputAdapter(
                        context, selectionMode, listMode, pdfFiles, itemListener, 
                        selectionListener, new LoadResultCallback(this));
                recyclerView.setAdapter(filesOutputAdapter);
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Depth-first walk. Directories are descended into but never added; only files whose names end
     * in ".mht", case-sensitive, are appended to pdfFiles. Any exception ends the walk and returns
     * whatever was gathered so far.
     */
    public ArrayList<MFVFC_PDFModel> getfile(File dir) {
        try {
            MFVFC_PDFModel pdfModel;
            File[] listFile = dir.listFiles();
            // listFiles returns null for an unreadable path or a non-directory, and such a
            // directory adds nothing.
            if (listFile != null && listFile.length > 0) {
                Log.i(this.tag, "listFile.length " + listFile.length);
                for (int i = 0; i < listFile.length; i++) {
                    if (listFile[i].isDirectory()) {
                        // The model built for a directory is not added to the list.
                        pdfModel = new MFVFC_PDFModel();
                        pdfModel.setPdffile(listFile[i]);
                        Log.i(this.tag, "getName() ifff " + listFile[i].getName());
                        getfile(listFile[i]);
                    } else {
                        pdfModel = new MFVFC_PDFModel();
                        if (listFile[i].getName().endsWith(".mht")) {
                            pdfModel.setPdffile(listFile[i]);
                            pdfModel.setPdfname(listFile[i].getName());
                            Log.i(this.tag, "getName() " + listFile[i].getAbsoluteFile());
                            Log.i(this.tag, "getName() " + listFile[i].getName());
                            Date lastModDate = new Date(listFile[i].lastModified());
                            // Two-digit day, month and year, two spaces, then 12-hour time with an
                            // AM/PM marker in the default locale.
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yy  hh:mm a");
                            pdfModel.setDate(simpleDateFormat.format(lastModDate));
                            // The field is overwritten for each file, so after a scan it holds the
                            // size of the last file found.
                            this.fileSize = Formatter.formatShortFileSize(this, listFile[i].length());
                            pdfModel.setDatemodify(lastModDate);
                            pdfModel.setSize(this.fileSize);
                            pdfModel.setSelected(selected);
                            this.pdfFiles.add(pdfModel);
                        }
                    }
                }
            }
            return this.pdfFiles;
        } catch (Exception e) {
            return this.pdfFiles;
        }
    }

    public void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The load result goes to InterstitialLoadCallback with code 2.
        InterstitialAd.load(this, getResources().getString(AppResourceIds.string.interstitial_id), adRequest, new InterstitialLoadCallback(this, 2));
    }

    @Override
    @SuppressLint("InvalidWakeLockTag")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below.
        setContentView(AppResourceIds.layout.mfvfc_lay_my_pdf_list);
        loadAd();
        Window window = getWindow();
        // Setting the status bar colour needs the system-bar-backgrounds flag set and the
        // translucent-status flag cleared.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(AppResourceIds.color.statusbarcl));
        this.context = this;
        this.bottomOptionLayout = new MFVFC_BottomOptionLayout(this);
        // Resolved here so the first scan from onResume has a folder; onCreate itself starts no
        // scan.
        this.folderPath = FolderPathManager.getFolderPath(this, getResources().getString(AppResourceIds.string.folderName));
        this.selectButton = (ImageView) findViewById(AppResourceIds.id.select);
        this.selectAllButton = (ImageView) findViewById(AppResourceIds.id.selectAll);
        this.deleteAllButton = (ImageView) findViewById(AppResourceIds.id.DeleteAll);
        this.cancelAllButton = (ImageView) findViewById(AppResourceIds.id.cancelAll);
        this.recyclerView = (RecyclerView) findViewById(AppResourceIds.id.listview);
        this.emptyView = (LinearLayout) findViewById(AppResourceIds.id.tv_msg);
        this.mainActionBar = (LinearLayout) findViewById(AppResourceIds.id.mainActionbar);
        this.tempActionBar = (LinearLayout) findViewById(AppResourceIds.id.tempActionbar);
        this.progressBar = (ProgressBar) findViewById(AppResourceIds.id.progressbar);
        this.backButton = (ImageView) findViewById(AppResourceIds.id.back_button);
        ((Button) findViewById(AppResourceIds.id.create_btn)).setOnClickListener(new MyCreationActionListener(this, 0));
        this.backButton.setOnClickListener(new MyCreationActionListener(this, 1));
        this.selectButton.setOnClickListener(new SelectClickListener(this));
        this.cancelAllButton.setOnClickListener(new CancelClickListener(this));
        this.deleteAllButton.setOnClickListener(new MyCreationActionListener(this, 2));
        this.selectAllButton.setOnClickListener(new SelectAllClickListener(this));
        // Back presses go to BackPressCallback with code 3 rather than the default handling.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 3));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(this.tag, " onResume() ");
        // Every resume leaves selection mode and marks nothing, whatever state was there before.
        this.tempActionBar.setVisibility(View.GONE);
        this.mainActionBar.setVisibility(View.VISIBLE);
        selectionMode = false;
        this.selected = false;
        listMode = 0;
        // getfile appends, so each resume scans into a new list; the adapter keeps showing the
        // one it was given until the scan ends.
        this.pdfFiles = new ArrayList<>();
        new LoadWordData().execute(new Void[0]);
    }

    @Override
    public void startManagingCursor(Cursor c) {
        // A null cursor is swapped for an empty one-column cursor before it reaches the
        // superclass.
        if (c == null) {
            try {
                c = new MatrixCursor(new String[]{"_id"});
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.startManagingCursor(c);
    }
}
