/*
 * Robolectric tests of the My creations screen over a real folder from FolderPathManager. @Before
 * writes two archives with set modification times, plus a text file that must never be listed.
 * open builds the screen, and reloaded waits for the background scan to end and lays out the list,
 * so that rows can be found by position. The tests tap rows and option sheets and check the files
 * on disk, the intents started, the dialogs and toasts shown, and the static selection list
 * MFVFC_Utils.DeleteSelect. Because that list and the provider roots are statics, they are reset
 * before every test.
 */
package com.lantedex.mhtfilecreator;

import static com.lantedex.mhtfilecreator.TestSupport.MHT;
import static com.lantedex.mhtfilecreator.TestSupport.nextStarted;
import static com.lantedex.mhtfilecreator.TestSupport.waitFor;
import static com.lantedex.mhtfilecreator.TestSupport.writeMht;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lantedex.mhtfilecreator.mfvfc_activity.MFVFC_MainActivity;
import com.lantedex.mhtfilecreator.mfvfc_activity.MFVFC_MyCreation;
import com.lantedex.mhtfilecreator.mfvfc_activity.MFVFC_WebViewActivityNew;
import com.lantedex.mhtfilecreator.mfvfc_adapters.MFVFC_FilesOutputAdapter;
import com.lantedex.mhtfilecreator.mfvfc_common.FolderPathManager;
import com.lantedex.mhtfilecreator.mfvfc_common.MFVFC_Utils;
import com.lantedex.mhtfilecreator.mfvfc_creator.MFVFC_BottomOptionLayout;
import com.lantedex.mhtfilecreator.mfvfc_creator.MFVFC_SreachengineActivity;
import com.lantedex.mhtfilecreator.mfvfc_model.MFVFC_RecentFileModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Jobs 7 to 10: My creations lists, opens, shares, renames, deletes and selects .mht files. */
@RunWith(RobolectricTestRunner.class)
public class MyCreationTest {
    private File folder;

    @Before
    public void creations() throws IOException {
        // Statics kept between tests are reset first, so no earlier selection or provider root
        // leaks in.
        TestSupport.forgetFileProviderRoots();
        MFVFC_Utils.DeleteSelect.clear();
        folder = new File(FolderPathManager.getFolderPath(RuntimeEnvironment.getApplication(), "MHTFileCreator"));
        // 1,000,000,000,000 ms sits before 1,700,000,000,000 ms, so new.mht is listed at position
        // 0 and old.mht at 1.
        writeMht(new File(folder, "old.mht"), MHT).setLastModified(1_000_000_000_000L);
        writeMht(new File(folder, "new.mht"), MHT).setLastModified(1_700_000_000_000L);
        writeMht(new File(folder, "notes.txt"), "not an archive");
    }

    private static MFVFC_MyCreation open() {
        MFVFC_MyCreation creation = Robolectric.buildActivity(MFVFC_MyCreation.class).setup().get();
        return reloaded(creation);
    }

    private static MFVFC_MyCreation reloaded(MFVFC_MyCreation creation) {
        // The progress bar goes back to GONE only when the scan has ended. The measure and layout
        // at 1080 by 1920 bind the row views; without them findViewHolderForAdapterPosition would
        // return null.
        waitFor(() -> creation.progressBar.getVisibility() == View.GONE);
        creation.recyclerView.measure(0, 0);
        creation.recyclerView.layout(0, 0, 1080, 1920);
        return creation;
    }

    private static View item(MFVFC_MyCreation creation, int position) {
        return creation.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> names(MFVFC_MyCreation creation) {
        List<String> names = new ArrayList<>();
        RecyclerView.Adapter<?> adapter = creation.recyclerView.getAdapter();
        // With no adapter set the list is empty, which is the empty-folder case.
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            names.add(((TextView) item(creation, i).findViewById(R.id.pdfname)).getText().toString());
        }
        return names;
    }

    private static MFVFC_BottomOptionLayout sheetFor(MFVFC_MyCreation creation, int position) {
        // The more icon opens the options sheet. Idling runs any work it posted before the sheet's
        // views are used.
        item(creation, position).findViewById(R.id.moreiv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return creation.bottomOptionLayout;
    }

    private static void confirm(DialogInterface dialog, int button) {
        ((AlertDialog) dialog).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsTheFoldersMhtFilesNewestFirstOrTheEmptyView() {
        MFVFC_MyCreation creation = open();
        assertEquals(Arrays.asList("new.mht", "old.mht"), names(creation));
        assertEquals(View.GONE, creation.emptyView.getVisibility());

        // With both archives gone, only notes.txt remains, and it is not shown. The empty view
        // appears and the list is hidden.
        new File(folder, "new.mht").delete();
        new File(folder, "old.mht").delete();
        MFVFC_MyCreation empty = open();
        assertEquals(View.VISIBLE, empty.emptyView.getVisibility());
        assertEquals(View.GONE, empty.recyclerView.getVisibility());
    }

    /**
     * Tapping unpacks in the background, so the test waits for a started activity. The model names
     * the file without its extension, points at the unpacked page and its image, and leaves
     * loadMhtToWebView false. The recent-files directory holds exactly one entry.
     */
    @Test
    public void tappingACreationUnpacksItAndOpensTheViewer() {
        MFVFC_MyCreation creation = open();
        item(creation, 0).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent viewer = nextStarted(creation, MFVFC_WebViewActivityNew.class);
        MFVFC_RecentFileModel model = (MFVFC_RecentFileModel) viewer.getSerializableExtra("recentFileModel");
        assertEquals("new", model.mhtFileName);
        assertTrue(new File(model.mhtFilePath).isFile());
        // The HTML part's http location names no page, so it is unpacked as index.htm.
        assertEquals(new File(model.dirPath, "index.htm").getAbsolutePath(), model.pathOfHtmlFileToLoad);
        assertTrue(new File(model.dirPath, "logo.png").isFile());
        assertFalse(model.loadMhtToWebView);
        assertEquals(1, new File(creation.getMhtRecentFilesDir()).list().length);

        // Opening it again replaces the earlier unpacked copy.
        item(creation, 0).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        nextStarted(creation, MFVFC_WebViewActivityNew.class);
        // Opening again deletes the earlier unpacked directory, so only one directory remains in
        // the mht dir.
        assertFalse(new File(model.dirPath).exists());
        assertEquals(1, new File(creation.getMhtDir(false)).list((dir, name) -> new File(dir, name).isDirectory()).length);
    }

    @Test
    public void returningToTheScreenKeepsTheShownListUntilTheRescanEnds() {
        ActivityController<MFVFC_MyCreation> controller = Robolectric.buildActivity(MFVFC_MyCreation.class).setup();
        MFVFC_MyCreation creation = reloaded(controller.get());
        List<Runnable> scans = new ArrayList<>();
        // Rescans are collected and not run, which shows that pause then resume keeps the two rows
        // on screen until the scan is run by hand.
        ShadowPausedAsyncTask.overrideExecutor(scans::add);
        controller.pause().resume();
        assertEquals(2, creation.recyclerView.getAdapter().getItemCount());
        scans.forEach(Runnable::run);
        assertEquals(Arrays.asList("new.mht", "old.mht"), names(reloaded(creation)));
    }

    /** MHT with an image part padded to about the size. */
    private File bigCreation(String name, int megabytes) throws IOException {
        File file = new File(folder, name);
        try (Writer out = new BufferedWriter(new FileWriter(file))) {
            out.write(MHT.substring(0, MHT.indexOf("iVBORw0KGgo=")));
            char[] line = new char[76];
            Arrays.fill(line, 'A');
            for (long written = 0; written < megabytes * 1024L * 1024L; written += 78) {
                out.write(line);
                out.write("\r\n");
            }
            out.write("------=_Part_1--\r\n");
        }
        file.setLastModified(1_800_000_000_000L);
        return file;
    }

    @Test
    public void creationsOver10MbGoToTheParserAndOver30MbAreShownWhole() throws IOException {
        bigCreation("big.mht", 11);
        MFVFC_MyCreation creation = open();
        item(creation, 0).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        MFVFC_RecentFileModel model = (MFVFC_RecentFileModel) nextStarted(creation, MFVFC_WebViewActivityNew.class).getSerializableExtra("recentFileModel");
        // Only the parser writes text behind a UTF-8 byte order mark.
        assertEquals((byte) 0xEF, Files.readAllBytes(new File(model.pathOfHtmlFileToLoad).toPath())[0]);

        new File(folder, "big.mht").delete();
        bigCreation("huge.mht", 31);
        MFVFC_MyCreation again = open();
        item(again, 0).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        model = (MFVFC_RecentFileModel) nextStarted(again, MFVFC_WebViewActivityNew.class).getSerializableExtra("recentFileModel");
        // 31 MB is over 30 MB, so the archive is loaded whole and the unpack directory is left
        // empty.
        assertTrue(model.loadMhtToWebView);
        assertEquals(0, new File(model.dirPath).list().length);
    }

    @Test
    public void aCreationThatIsGoneShowsTheNotFoundDialog() {
        MFVFC_MyCreation creation = open();
        // The file goes after the list has been shown, so the tap meets a missing file. The wait
        // lasts until the latest alert is no longer the progress dialog.
        new File(folder, "new.mht").delete();
        item(creation, 0).performClick();
        waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        assertEquals(creation.getString(R.string.FileNotFoundOrFileTypeNotSupported),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void optionsSheetSharesThroughTheFileProvider() {
        MFVFC_MyCreation creation = open();
        // Sharing sends the row's file as a content URI under the authority package + ".provider".
        sheetFor(creation, 0).shareLayout.performClick();
        Intent share = shadowOf(creation).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        ArrayList<Uri> streams = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals("content", streams.get(0).getScheme());
        assertEquals(creation.getPackageName() + ".provider", streams.get(0).getAuthority());
        assertTrue(streams.get(0).getPath().endsWith("/new.mht"));
    }

    @Test
    public void renameRefusesAnEmptyOrTakenNameAndRenamesOtherwise() {
        MFVFC_MyCreation creation = open();
        // The dialog opens with the name without its extension. An empty name sets an error and
        // keeps the dialog open. A taken name shows a toast and renames nothing. A free name
        // renames the file, which keeps its time and so stays first.
        sheetFor(creation, 0).renameLayout.performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        EditText name = rename.findViewById(R.id.filename);
        assertEquals("new", name.getText().toString());
        name.setText("");
        rename.findViewById(R.id.save).performClick();
        assertEquals("Enter file name !", name.getError().toString());
        assertTrue(rename.isShowing());

        name.setText("old");
        rename.findViewById(R.id.save).performClick();
        assertEquals("File already exists!", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(folder, "new.mht").exists());

        sheetFor(creation, 0).renameLayout.performClick();
        rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.filename)).setText("renamed");
        rename.findViewById(R.id.save).performClick();
        assertTrue(new File(folder, "renamed.mht").exists());
        assertFalse(new File(folder, "new.mht").exists());
        assertEquals(Arrays.asList("renamed.mht", "old.mht"), names(reloaded(creation)));
    }

    @Test
    public void deleteAsksThenDeletesAndReloads() {
        MFVFC_MyCreation creation = open();
        // Position 1 is old.mht, the older file.
        sheetFor(creation, 1).deleteLayout.performClick();
        confirm(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertFalse(new File(folder, "old.mht").exists());
        assertEquals(Arrays.asList("new.mht"), names(reloaded(creation)));
    }

    @Test
    public void selectionDeletesTheCheckedFiles() {
        MFVFC_MyCreation creation = open();
        // With nothing selected, delete-all only shows a toast.
        creation.deleteAllButton.performClick();
        assertEquals("File not selected..!", ShadowToast.getTextOfLatestToast());

        // Selection mode shows the second action bar and the checkboxes. Checking a row adds its
        // file name to DeleteSelect.
        creation.selectButton.performClick();
        reloaded(creation);
        assertEquals(View.VISIBLE, creation.tempActionBar.getVisibility());
        View check = item(creation, 1).findViewById(R.id.check);
        assertEquals(View.VISIBLE, check.getVisibility());
        check.performClick();
        assertEquals(Arrays.asList("old.mht"), MFVFC_Utils.DeleteSelect);

        creation.deleteAllButton.performClick();
        confirm(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        reloaded(creation);
        assertFalse(new File(folder, "old.mht").exists());
        assertTrue(new File(folder, "new.mht").exists());
        // After the delete the screen leaves selection mode and hides the second action bar.
        assertEquals(View.GONE, creation.tempActionBar.getVisibility());
    }

    @Test
    public void selectAllSelectsEveryFileAndCancelDropsTheSelection() {
        MFVFC_MyCreation creation = open();
        // Select all puts both files in DeleteSelect and checks the rows. Cancel clears the list,
        // hides the checkboxes and brings back the main action bar.
        creation.selectAllButton.performClick();
        reloaded(creation);
        assertEquals(2, MFVFC_Utils.DeleteSelect.size());
        assertTrue(((android.widget.CheckBox) item(creation, 0).findViewById(R.id.check)).isChecked());

        creation.cancelAllButton.performClick();
        reloaded(creation);
        assertTrue(MFVFC_Utils.DeleteSelect.isEmpty());
        assertEquals(View.GONE, item(creation, 0).findViewById(R.id.check).getVisibility());
        assertEquals(View.VISIBLE, creation.mainActionBar.getVisibility());
    }

    @Test
    public void createOpensSearchAndBackReturnsToMain() {
        MFVFC_MyCreation creation = open();
        // Create opens the search screen and finishes this one; back on a second screen goes to
        // main and finishes it too.
        creation.findViewById(R.id.create_btn).performClick();
        nextStarted(creation, MFVFC_SreachengineActivity.class);
        assertTrue(creation.isFinishing());

        MFVFC_MyCreation other = open();
        other.getOnBackPressedDispatcher().onBackPressed();
        nextStarted(other, MFVFC_MainActivity.class);
        assertTrue(other.isFinishing());
    }
}
