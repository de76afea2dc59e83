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
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
    /** The host's WebView engine writes the archive; the test records the call. */
    @Implements(WebView.class)
    public static class SavingWebView extends ShadowWebView {
        static String savedTo;

        @Implementation
        protected void saveWebArchive(String filename) throws IOException {
            savedTo = filename;
            TestSupport.writeMht(new File(filename), TestSupport.MHT);
        }
    }

    private static void type(EditText field, String text) {
        field.setText(text);
    }

    @Test
    public void loadsUrlsSearchesWordsAndRefusesEmptyInput() {
        MFVFC_SreachengineActivity screen = Robolectric.buildActivity(MFVFC_SreachengineActivity.class).setup().get();
        assertEquals("https://www.google.com", shadowOf(screen.webView).getLastLoadedUrl());

        type(screen.searchEditText, "https://example.com/page");
        screen.searchButton.performClick();
        assertEquals("https://example.com/page", shadowOf(screen.webView).getLastLoadedUrl());
        WebViewClient client = shadowOf(screen.webView).getWebViewClient();
        client.onPageStarted(screen.webView, "https://example.com/page", null);
        assertEquals(View.VISIBLE, screen.progressBar.getVisibility());
        client.onPageFinished(screen.webView, "https://example.com/page");
        assertEquals(View.GONE, screen.progressBar.getVisibility());
        assertEquals("https://example.com/page", screen.urlView.getText().toString());

        type(screen.searchEditText, "mht files & more");
        screen.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("https://www.google.com/search?q=mht%20files%20%26%20more", shadowOf(screen.webView).getLastLoadedUrl());

        type(screen.searchEditText, "");
        screen.searchButton.performClick();
        assertEquals("Please enter url", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void opensSharedTextAndGoesBackInHistoryElseCloses() {
        Intent shared = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "https://example.org/a");
        MFVFC_SreachengineActivity screen = Robolectric.buildActivity(MFVFC_SreachengineActivity.class, shared).setup().get();
        assertEquals("https://example.org/a", shadowOf(screen.webView).getLastLoadedUrl());

        shadowOf(screen.webView).setCanGoBack(true);
        screen.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(1, shadowOf(screen.webView).getGoBackInvocations());
        assertFalse(screen.isFinishing());
        shadowOf(screen.webView).setCanGoBack(false);
        screen.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void blocksAdHostsWithAnEmptyResponse() {
        MFVFC_SreachengineActivity screen = Robolectric.buildActivity(MFVFC_SreachengineActivity.class).setup().get();
        waitFor(() -> AdBlocker.AD_HOSTS.contains("doubleclick.net"));
        WebViewClient client = shadowOf(screen.webView).getWebViewClient();
        assertNotNull(client.shouldInterceptRequest(screen.webView, "https://stats.g.doubleclick.net/ad.js"));
        assertNull(client.shouldInterceptRequest(screen.webView, "https://example.com/doubleclick.net.js"));
    }

    @Test
    public void savesThePageIntoTheAppFolderThenOpensMyCreations() {
        MFVFC_SreachengineActivity screen = Robolectric.buildActivity(MFVFC_SreachengineActivity.class).setup().get();
        screen.findViewById(R.id.fabbutton).performClick();
        AlertDialog dialog = (AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("https://www.google.com", ((EditText) dialog.findViewById(R.id.enterurl_update)).getText().toString());
        ((EditText) dialog.findViewById(R.id.entertitle_update)).setText(" My page ");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        String folder = FolderPathManager.getFolderPath(screen, screen.getString(R.string.folderName));
        assertEquals(folder + File.separator + "My page.mht", SavingWebView.savedTo);
        assertTrue(new File(folder).isDirectory());
        assertOpensMyCreationsAfterTwoSeconds(screen);
    }

    private static Intent assertOpensMyCreationsAfterTwoSeconds(Activity screen) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(screen).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("Mht file created successfully", ShadowToast.getTextOfLatestToast());
        return nextStarted(screen, MFVFC_MyCreation.class);
    }

    @Test
    public void otherVersionsScreenBrowsesBlocksAndSaves() {
        Intent shared = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "https://example.org/b");
        MCMV_SreachengineActivity screen = Robolectric.buildActivity(MCMV_SreachengineActivity.class, shared).setup().get();
        assertEquals("https://example.org/b", shadowOf(screen.webView).getLastLoadedUrl());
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
        assertEquals(new File(folder, "Page.mht").getPath(), SavingWebView.savedTo);
        MFVFC_MyCreation creation = Robolectric.buildActivity(MFVFC_MyCreation.class, assertOpensMyCreationsAfterTwoSeconds(screen)).setup().get();
        waitFor(() -> creation.progressBar.getVisibility() == View.GONE);
        assertEquals(1, creation.pdfFiles.size());
        assertEquals("Page.mht", ((MFVFC_PDFModel) creation.pdfFiles.get(0)).pdfname);

        shadowOf(screen.webView).setCanGoBack(false);
        screen.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void otherVersionsScreenRefusesATitleThatLeavesTheFolder() {
        MCMV_SreachengineActivity screen = Robolectric.buildActivity(MCMV_SreachengineActivity.class).setup().get();
        type(screen.urlEditText, "https://example.com");
        screen.searchButton.performClick();
        SavingWebView.savedTo = null;
        screen.Fabbuttonweb(null);
        AlertDialog dialog = (AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.entertitle_update)).setText("../outside");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Invalid file name", ShadowToast.getTextOfLatestToast());
        assertNull(SavingWebView.savedTo);
    }
}
