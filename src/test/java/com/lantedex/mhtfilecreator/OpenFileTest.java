/*
 * Drives the file-opening screen, the recent-files screen and the viewer activity under
 * Robolectric the way a user would: press the pick button, answer the content picker with a Uri,
 * then catch the viewer intent that the screen launches. The pick helpers return the
 * MFVFC_RecentFileModel carried in that intent. Most viewer tests feed that model straight into a
 * freshly built viewer, so they need a successful pick first. Results arrive after the triggering
 * call returns, so the helpers poll with TestSupport.waitFor rather than asserting at once.
 */
package com.lantedex.mhtfilecreator;

import static com.lantedex.mhtfilecreator.TestSupport.MHT;
import static com.lantedex.mhtfilecreator.TestSupport.nextStarted;
import static com.lantedex.mhtfilecreator.TestSupport.waitFor;
import static com.lantedex.mhtfilecreator.TestSupport.writeMht;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.lantedex.mhtfilecreator.mfvfc_activity.MFVFC_FilesSelection;
import com.lantedex.mhtfilecreator.mfvfc_activity.MFVFC_MainActivity;
import com.lantedex.mhtfilecreator.mfvfc_activity.MFVFC_RecentActivity;
import com.lantedex.mhtfilecreator.mfvfc_activity.MFVFC_WebViewActivityNew;
import com.lantedex.mhtfilecreator.mfvfc_model.MFVFC_RecentFileModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Jobs 11 to 13: open a picked file, the recorded files, and the viewer. */
@RunWith(RobolectricTestRunner.class)
public class OpenFileTest {
    /**
     * Runs the screen through its full lifecycle and returns only once its progress bar is GONE,
     * so callers never act on a list that is still loading.
     */
    private static MFVFC_FilesSelection selection() {
        MFVFC_FilesSelection selection = Robolectric.buildActivity(MFVFC_FilesSelection.class).setup().get();
        waitFor(() -> selection.progressBar.getVisibility() == View.GONE);
        return selection;
    }

    /** Picks the file as the user does: the button, the picker, its answer. */
    private static MFVFC_RecentFileModel pick(MFVFC_FilesSelection selection, File file) {
        return pick(selection, Uri.fromFile(file));
    }

    private static MFVFC_RecentFileModel pick(MFVFC_FilesSelection selection, Uri answer) {
        // The fab must start exactly one activity for result: a GET_CONTENT picker with request
        // code 4444, the same code the no-extension test passes to onActivityResult by hand.
        selection.findViewById(R.id.fab).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(selection).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        assertEquals(4444, picker.requestCode);
        // A started-for-result intent is also queued as a plain started activity. Popping it here
        // keeps the picker from satisfying viewerModel's later wait for a started activity.
        shadowOf(selection).getNextStartedActivity();
        // Answers the picker as the system would: RESULT_OK, with the chosen Uri as the result
        // data.
        shadowOf(selection).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(answer));
        return viewerModel(selection);
    }

    private static MFVFC_RecentFileModel viewerModel(Activity from) {
        // Polls the app-wide queue until something has been started. nextStarted then checks that
        // it targets the viewer, and the model is read from the "recentFileModel" extra, the same
        // key viewer() puts it under.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return (MFVFC_RecentFileModel) nextStarted(from, MFVFC_WebViewActivityNew.class).getSerializableExtra("recentFileModel");
    }

    private static File picked(String name) throws IOException {
        return writeMht(new File(RuntimeEnvironment.getApplication().getCacheDir(), name), MHT);
    }

    private static View firstItem(RecyclerView list) {
        // A RecyclerView binds no rows until it is measured and laid out. Without the fixed 1080
        // by 1920 bounds, findViewHolderForAdapterPosition(0) would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    @Before
    public void freshProviderRoots() {
        TestSupport.forgetFileProviderRoots();
    }

    @Test
    public void pickedFileIsCopiedUnpackedRecordedAndShown() throws IOException {
        MFVFC_FilesSelection selection = selection();
        // With no records yet, the empty view is showing.
        assertEquals(View.VISIBLE, selection.emptyView.getVisibility());
        // A real picker answers with a content:// Uri.
        File file = writeMht(new File(selection.getExternalFilesDir(null), "saved page.mht"), MHT);
        MFVFC_RecentFileModel model = pick(selection, FileProvider.getUriForFile(selection, "com.lantedex.mhtfilecreator.provider", file));
        assertEquals("saved page", model.mhtFileName);
        // The archive is copied into getMhtDir(false). With loadMhtToWebView false, the viewer
        // loads the unpacked HTML at pathOfHtmlFileToLoad instead of the archive.
        assertEquals(new File(selection.getMhtDir(false), "saved page.mht").getAbsolutePath(), model.mhtFilePath);
        assertFalse(model.loadMhtToWebView);
        String page = new String(Files.readAllBytes(new File(model.pathOfHtmlFileToLoad).toPath()), StandardCharsets.UTF_8);
        // The unpacked page must decode as UTF-8 with the accented character intact. The page text
        // is the assertion message, so a failure shows what was written.
        assertTrue(page, page.contains("Caf\u00e9"));
        String[] records = new File(selection.getRecentFilesDir()).list();
        // One open writes exactly one record, named from the model's timeStamp plus ".json".
        assertEquals(1, records.length);
        assertEquals(model.timeStamp + ".json", records[0]);
    }

    @Test
    public void recordedFilesAreListedAndReopenWithATap() throws IOException {
        MFVFC_FilesSelection selection = selection();
        MFVFC_RecentFileModel first = pick(selection, picked("page.mht"));
        // The size is kept so the next open can show that the copy was neither truncated nor
        // rewritten.
        long size = new File(first.mhtFilePath).length();

        MFVFC_RecentFileModel again = reopenNewest(selection, 1);
        assertEquals(first.mhtFilePath, again.mhtFilePath);
        // Opening the app's copy again leaves it whole.
        assertEquals(size, new File(again.mhtFilePath).length());
        assertTrue(new File(again.pathOfHtmlFileToLoad).isFile());
        // The copy is recorded under its own URI; opening it once more replaces that record.
        assertEquals(2, new File(selection.getRecentFilesDir()).list().length);
        // The wait inside reopenNewest requires exactly two rows before the tap.
        reopenNewest(selection, 2);
        assertEquals(2, new File(selection.getRecentFilesDir()).list().length);
    }

    private static MFVFC_RecentFileModel reopenNewest(MFVFC_FilesSelection selection, int listed) {
        // Refresh first, then wait for the exact row count. An adapter that already exists but
        // still shows the old count is not enough, because tapping row 0 of a stale list could
        // open the wrong record.
        selection.findViewById(R.id.refresh_button).performClick();
        waitFor(() -> selection.recyclerView.getAdapter() != null && selection.recyclerView.getAdapter().getItemCount() == listed);
        firstItem(selection.recyclerView).performClick();
        return viewerModel(selection);
    }

    @Test
    public void aFileWithoutExtensionIsNotFound() throws IOException {
        MFVFC_FilesSelection selection = selection();
        // Skips the picker. The file Uri is set on the screen and passed to onActivityResult with
        // the picker's request code.
        selection.fileUri = Uri.fromFile(picked("noextension"));
        selection.onActivityResult(4444, Activity.RESULT_OK, new Intent().setData(selection.fileUri));
        // The error dialog appears after the call returns, so the test polls for it.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(selection.getString(R.string.FileNotFoundOrFileTypeNotSupported), message.getText().toString());
    }

    @Test
    public void openFileGoesBackToMain() {
        MFVFC_FilesSelection selection = selection();
        // Both the system back and the iv_back button must each start the main screen. nextStarted
        // consumes each intent, so the second check needs a new launch.
        selection.getOnBackPressedDispatcher().onBackPressed();
        nextStarted(selection, MFVFC_MainActivity.class);
        selection.findViewById(R.id.iv_back).performClick();
        nextStarted(selection, MFVFC_MainActivity.class);
    }

    @Test
    public void recentScreenListsRecordsAndDeletesOne() throws IOException {
        // The record is made through a throwaway selection screen, and the recent screen then
        // reads the same record folder.
        MFVFC_RecentFileModel model = pick(selection(), picked("page.mht"));
        MFVFC_RecentActivity recent = Robolectric.buildActivity(MFVFC_RecentActivity.class).setup().get();
        waitFor(() -> recent.recyclerView.getAdapter() != null);
        assertEquals(1, recent.recyclerView.getAdapter().getItemCount());

        firstItem(recent.recyclerView).findViewById(R.id.recent_delete).performClick();
        waitFor(() -> recent.recyclerView.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, recent.emptyView.getVisibility());
        // Deleting a row removes its JSON record and the model's dirPath folder, not just the list
        // item.
        assertEquals(0, new File(recent.getRecentDir()).list().length);
        assertFalse(new File(model.dirPath).exists());

        // Back both starts the main screen and finishes this one.
        recent.findViewById(R.id.iv_back).performClick();
        nextStarted(recent, MFVFC_MainActivity.class);
        assertTrue(recent.isFinishing());
    }

    private static MFVFC_WebViewActivityNew viewer(MFVFC_RecentFileModel model) {
        // Builds the viewer directly from a model, bypassing the pick flow.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MFVFC_WebViewActivityNew.class).putExtra("recentFileModel", model);
        return Robolectric.buildActivity(MFVFC_WebViewActivityNew.class, intent).setup().get();
    }

    @Test
    public void viewerShowsTheIndexPageWithTitleAndUrl() throws IOException {
        MFVFC_RecentFileModel model = pick(selection(), picked("page.mht"));
        MFVFC_WebViewActivityNew viewer = viewer(model);
        String url = Uri.fromFile(new File(model.pathOfHtmlFileToLoad)).toString();
        assertEquals(url, shadowOf(viewer.webView).getLastLoadedUrl());
        shadowOf(viewer.webView).getWebViewClient().onPageFinished(viewer.webView, url);
        // The title/URL text updates only after the main looper runs what onPageFinished left
        // queued.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(url, viewer.urltv.getText().toString());
    }

    @Test
    public void viewerShowsTheMhtItselfThroughItsRenderedDocument() throws IOException {
        MFVFC_RecentFileModel model = new MFVFC_RecentFileModel();
        // Only mhtFilePath is set. With loadMhtToWebView true, the viewer must load the archive
        // file itself.
        model.mhtFilePath = picked("whole.mht").getAbsolutePath();
        model.loadMhtToWebView = true;
        MFVFC_WebViewActivityNew viewer = viewer(model);
        String url = Uri.fromFile(new File(model.mhtFilePath)).toString();
        assertEquals(url, shadowOf(viewer.webView).getLastLoadedUrl());

        WebViewClient first = shadowOf(viewer.webView).getWebViewClient();
        // Finishing the archive page makes the viewer load a javascript: URL that hands the
        // rendered document to the "HtmlViewer" interface.
        first.onPageFinished(viewer.webView, url);
        assertTrue(shadowOf(viewer.webView).getLastLoadedUrl().startsWith("javascript:window.HtmlViewer.showHTML("));
        ((MFVFC_WebViewActivityNew.WebViewJavaScriptInterface) shadowOf(viewer.webView).getJavascriptInterface("HtmlViewer"))
                .showHTML("<html><body>page</body></html>");
        // Once idle, the HTML passed to showHTML is shown through loadDataWithBaseURL, and by then
        // a different WebViewClient is installed.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("<html><body>page</body></html>", shadowOf(viewer.webView).getLastLoadDataWithBaseURL().data);
        assertFalse(first == shadowOf(viewer.webView).getWebViewClient());
    }

    @Test
    public void viewerBackGoesBackInHistoryElseAsksForARating() throws IOException {
        MFVFC_WebViewActivityNew viewer = viewer(pick(selection(), picked("page.mht")));
        // With history, back calls goBack exactly once.
        shadowOf(viewer.webView).setCanGoBack(true);
        viewer.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(1, shadowOf(viewer.webView).getGoBackInvocations());

        shadowOf(viewer.webView).setCanGoBack(false);
        viewer.findViewById(R.id.iv_back).performClick();
        // Without history, iv_back shows the rating dialog, and its "never" button finishes the
        // viewer.
        Dialog rate = ShadowDialog.getLatestDialog();
        assertNotNull(rate.findViewById(R.id.rate_now));
        rate.findViewById(R.id.never).performClick();
        assertTrue(viewer.isFinishing());

        // Rate now on a device without a store app still leaves.
        MFVFC_WebViewActivityNew other = viewer(pick(selection(), picked("other.mht")));
        // Makes startActivity throw when no activity resolves the intent. The "rate now" button
        // must still finish the viewer.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        other.findViewById(R.id.iv_back).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rate_now).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void viewerPrintsThePage() throws IOException {
        MFVFC_WebViewActivityNew viewer = viewer(pick(selection(), picked("page.mht")));
        // The print row sets printRequested.
        viewer.findViewById(R.id.printll).performClick();
        assertTrue(viewer.printRequested);
    }
}
