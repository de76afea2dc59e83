/*
 * Exercises two search-and-save screens, MFVFC_SreachengineActivity and MCMV_SreachengineActivity,
 * through a shadowed WebView. Typed text becomes a direct URL or a search URL, ad hosts get an
 * intercepted response, and the save dialog ends in a saveWebArchive call. SavingWebView stands in
 * for the engine's archive writer and stores the target path and callback in static fields. A test
 * then calls finishSave to end the save when it chooses, either writing the file or reporting
 * failure. A successful save must close the wait dialog, show a toast and start MFVFC_MyCreation.
 */
package com.lantedex.mhtfilecreator;

import static com.lantedex.mhtfilecreator.TestSupport.nextStarted;
import static com.lantedex.mhtfilecreator.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.lantedex.mhtfilecreator.mcmv_creator.MCMV_SreachengineActivity;
import com.lantedex.mhtfilecreator.mfvfc_activity.MFVFC_MyCreation;
import com.lantedex.mhtfilecreator.mfvfc_common.FolderPathManager;
import com.lantedex.mhtfilecreator.mfvfc_creator.MFVFC_SreachengineActivity;
import com.lantedex.mhtfilecreator.mfvfc_model.MFVFC_PDFModel;
import com.monstertechno.adblocker.util.AdBlocker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

/** Jobs 5 and 6 on both search screens: browse, block ads, save the page as .mht. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SearchEngineTest.SavingWebView.class)
public class SearchEngineTest {
    /** The host's WebView engine writes the archive; the test records the call and says when it ends. */
    @Implements(WebView.class)
    public static class SavingWebView extends ShadowWebView {
        /**
         * Static, so shared across all WebViews and tests; the latest saveWebArchive call
         * overwrites the earlier one. finishSave must only run after a save has been triggered.
         */
        static String savedTo;
        static ValueCallback<String> whenSaved;

        @Implementation
        protected void saveWebArchive(String basename, boolean autoname, ValueCallback<String> callback) {
            // Nothing is written here and autoname is ignored. Only the target and the callback
            // are kept for finishSave.
            savedTo = basename;
            whenSaved = callback;
        }

        /** The engine ends the save, as written or as failed. */
        static void finishSave(boolean written) throws IOException {
            // On success the test archive is written at savedTo before the callback gets that
            // path. On failure the callback gets null, which the screens must treat as a failed
            // save.
            if (written) {
                TestSupport.writeMht(new File(savedTo), TestSupport.MHT);
            }
            whenSaved.onReceiveValue(written ? savedTo : null);
        }
    }

    private static void type(EditText field, String text) {
        // Sets the text only and sends no key events, so nothing loads until the button or editor
        // action.
        field.setText(text);
    }

    @Test
    public void loadsUrlsSearchesWordsAndRefusesEmptyInput() {
        MFVFC_SreachengineActivity screen = Robolectric.buildActivity(MFVFC_SreachengineActivity.class).setup().get();
        // Without an intent the screen starts on the default search page.
        assertEquals("https://www.google.com", shadowOf(screen.webView).getLastLoadedUrl());

        type(screen.searchEditText, "https://example.com/page");
        screen.searchButton.performClick();
        assertEquals("https://example.com/page", shadowOf(screen.webView).getLastLoadedUrl());
        WebViewClient client = shadowOf(screen.webView).getWebViewClient();
        // Page start shows the progress bar. Page finish hides it and copies the URL into urlView.
        client.onPageStarted(screen.webView, "https://example.com/page", null);
        assertEquals(View.VISIBLE, screen.progressBar.getVisibility());
        client.onPageFinished(screen.webView, "https://example.com/page");
        assertEquals(View.GONE, screen.progressBar.getVisibility());
        assertEquals("https://example.com/page", screen.urlView.getText().toString());

        // A domain typed without a scheme opens the site.
        type(screen.searchEditText, "example.com");
        screen.searchButton.performClick();
        // A bare domain gets an http scheme and a trailing slash.
        assertEquals("http://example.com/", shadowOf(screen.webView).getLastLoadedUrl());

        type(screen.searchEditText, "mht files & more");
        screen.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Words become a search query, with spaces encoded as %20 and "&" as %26. The IME search
        // action behaves like the button.
        assertEquals("https://www.google.com/search?q=mht%20files%20%26%20more", shadowOf(screen.webView).getLastLoadedUrl());

        type(screen.searchEditText, "");
        screen.searchButton.performClick();
        // Empty input loads nothing and only shows a toast.
        assertEquals("Please enter url", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void opensSharedTextAndGoesBackInHistoryElseCloses() {
        Intent shared = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "https://example.org/a");
        MFVFC_SreachengineActivity screen = Robolectric.buildActivity(MFVFC_SreachengineActivity.class, shared).setup().get();
        // Text shared with ACTION_SEND is loaded as the start URL.
        assertEquals("https://example.org/a", shadowOf(screen.webView).getLastLoadedUrl());

        shadowOf(screen.webView).setCanGoBack(true);
        screen.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(1, shadowOf(screen.webView).getGoBackInvocations());
        assertFalse(screen.isFinishing());
        shadowOf(screen.webView).setCanGoBack(false);
        screen.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(screen.isFinishing());

        Intent noText = new Intent(Intent.ACTION_SEND).setType("text/plain");
        // A shared intent without EXTRA_TEXT falls back to the default page.
        MFVFC_SreachengineActivity plain = Robolectric.buildActivity(MFVFC_SreachengineActivity.class, noText).setup().get();
        assertEquals("https://www.google.com", shadowOf(plain.webView).getLastLoadedUrl());
    }

    @Test
    public void blocksAdHostsWithAnEmptyResponse() {
        MFVFC_SreachengineActivity screen = Robolectric.buildActivity(MFVFC_SreachengineActivity.class).setup().get();
        // The host list is filled some time after startup, so the test waits for it.
        waitFor(() -> AdBlocker.AD_HOSTS.contains("doubleclick.net"));
        WebViewClient client = shadowOf(screen.webView).getWebViewClient();
        assertNotNull(client.shouldInterceptRequest(screen.webView, "https://stats.g.doubleclick.net/ad.js"));
        // Matching is on the request's host, including subdomains. A URL that contains the ad host
        // only in its path gets null and loads normally.
        assertNull(client.shouldInterceptRequest(screen.webView, "https://example.com/doubleclick.net.js"));
    }

    @Test
    public void savesThePageIntoTheAppFolderThenOpensMyCreations() throws IOException {
        MFVFC_SreachengineActivity screen = Robolectric.buildActivity(MFVFC_SreachengineActivity.class).setup().get();
        screen.findViewById(R.id.fabbutton).performClick();
        AlertDialog dialog = (AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The save dialog is pre-filled with the current page URL.
        assertEquals("https://www.google.com", ((EditText) dialog.findViewById(R.id.enterurl_update)).getText().toString());
        ((EditText) dialog.findViewById(R.id.entertitle_update)).setText(" My page ");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        String folder = FolderPathManager.getFolderPath(screen, screen.getString(R.string.folderName));
        // The title is trimmed, so " My page " saves as "My page.mht" in the app folder, and the
        // folder exists before the save is requested.
        assertEquals(folder + File.separator + "My page.mht", SavingWebView.savedTo);
        assertTrue(new File(folder).isDirectory());
        assertOpensMyCreationsOnceSaved(screen);
    }

    /** "Please wait" stays while the engine saves, however long. */
    private static Intent assertOpensMyCreationsOnceSaved(Activity screen) throws IOException {
        // Three idle seconds prove that no timer closes the wait dialog or moves on. Only
        // finishSave(true) does. The My creations intent is returned for callers that open it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(screen).getNextStartedActivity());
        Dialog wait = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        SavingWebView.finishSave(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(wait.isShowing());
        assertEquals("Mht file created successfully", ShadowToast.getTextOfLatestToast());
        return nextStarted(screen, MFVFC_MyCreation.class);
    }

    @Test
    public void aSaveThatFailsSaysSoOnBothScreens() throws IOException {
        // The same failure path is checked on both screens, which share the edittext and fabbutton
        // ids.
        for (Activity screen : new Activity[]{Robolectric.buildActivity(MFVFC_SreachengineActivity.class).setup().get(),
                Robolectric.buildActivity(MCMV_SreachengineActivity.class, new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, "https://example.org/b")).setup().get()}) {
            ((EditText) screen.findViewById(R.id.edittext)).setText("https://example.org/b");
            screen.findViewById(R.id.fabbutton).performClick();
            ((AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Dialog wait = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            SavingWebView.finishSave(false);
            // After a failed save, even with delayed tasks run, the dialog closes, the failure
            // toast shows and no screen starts.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertFalse(wait.isShowing());
            assertEquals("Couldn't save Mht file!", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(screen).getNextStartedActivity());
        }
    }

    @Test
    public void otherVersionsScreenBrowsesBlocksAndSaves() throws IOException {
        Intent shared = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "https://example.org/b");
        MCMV_SreachengineActivity screen = Robolectric.buildActivity(MCMV_SreachengineActivity.class, shared).setup().get();
        // The MCMV screen loads shared text and turns domains and words into URLs in the same way.
        assertEquals("https://example.org/b", shadowOf(screen.webView).getLastLoadedUrl());
        type(screen.urlEditText, "example.com");
        screen.searchButton.performClick();
        assertEquals("http://example.com/", shadowOf(screen.webView).getLastLoadedUrl());
        type(screen.urlEditText, "two words");
        screen.searchButton.performClick();
        assertEquals("https://www.google.com/search?q=two%20words", shadowOf(screen.webView).getLastLoadedUrl());
        waitFor(() -> AdBlocker.AD_HOSTS.contains("doubleclick.net"));
        assertNotNull(shadowOf(screen.webView).getWebViewClient().shouldInterceptRequest(screen.webView, "https://doubleclick.net/x"));

        screen.findViewById(R.id.fabbutton).performClick();
        AlertDialog dialog = (AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.entertitle_update)).setText("Page");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Saved where My creations looks, and listed there.
        String folder = FolderPathManager.getFolderPath(screen, screen.getString(R.string.folderName));
        // The MCMV screen saves into the same folder that My creations reads, and that screen then
        // lists exactly this one file.
        assertEquals(new File(folder, "Page.mht").getPath(), SavingWebView.savedTo);
        MFVFC_MyCreation creation = Robolectric.buildActivity(MFVFC_MyCreation.class, assertOpensMyCreationsOnceSaved(screen)).setup().get();
        waitFor(() -> creation.progressBar.getVisibility() == View.GONE);
        assertEquals(1, creation.pdfFiles.size());
        assertEquals("Page.mht", ((MFVFC_PDFModel) creation.pdfFiles.get(0)).pdfname);

        shadowOf(screen.webView).setCanGoBack(false);
        // Without history, back finishes the screen.
        screen.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void otherVersionsScreenStartsWithoutSharedTextAndRefusesATitleThatLeavesTheFolder() {
        Intent noText = new Intent(Intent.ACTION_SEND).setType("text/plain");
        MCMV_SreachengineActivity screen = Robolectric.buildActivity(MCMV_SreachengineActivity.class, noText).setup().get();
        // Unlike the MFVFC screen, this one loads nothing when no text is shared.
        assertNull(shadowOf(screen.webView).getLastLoadedUrl());
        // Before any page has loaded, the save dialog opens with empty fields.
        type(screen.urlEditText, "https://example.com");
        // With no page loaded, the save dialog opens with an empty title and is cancelled.
        screen.Fabbuttonweb(null);
        AlertDialog early = (AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("", ((EditText) early.findViewById(R.id.entertitle_update)).getText().toString());
        early.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Loads the typed URL so the next dialog has a page. savedTo is cleared so a value left
        // from an earlier save cannot pass the final check.
        screen.searchButton.performClick();
        SavingWebView.savedTo = null;
        screen.Fabbuttonweb(null);
        AlertDialog dialog = (AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.entertitle_update)).setText("../outside");
        // A title containing a parent-folder segment is refused with a toast, and saveWebArchive
        // is never called.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Invalid file name", ShadowToast.getTextOfLatestToast());
        assertNull(SavingWebView.savedTo);
    }
}
