/*
 * Robolectric tests that turn on the MobileAds.deliverAds switch and check two things: app-open
 * and interstitial ads get loaded and shown, and the user's action still goes on after an
 * interstitial. That action may be a save dialog, the file picker, a return to the main screen,
 * the rating dialog or printing. The @Before and @After methods set and clear static flags,
 * because statics outlive each test. started builds an activity through its whole lifecycle and
 * then drains the main looper, so that ad loads posted during start have finished before a test
 * asserts anything.
 */
package com.lantedex.mhtfilecreator;

import static com.lantedex.mhtfilecreator.TestSupport.MHT;
import static com.lantedex.mhtfilecreator.TestSupport.nextStarted;
import static com.lantedex.mhtfilecreator.TestSupport.writeMht;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.lantedex.mhtfilecreator.mcmv_creator.MCMV_SreachengineActivity;
import com.lantedex.mhtfilecreator.mfvfc_activity.MFVFC_FilesSelection;
import com.lantedex.mhtfilecreator.mfvfc_activity.MFVFC_MainActivity;
import com.lantedex.mhtfilecreator.mfvfc_activity.MFVFC_MyCreation;
import com.lantedex.mhtfilecreator.mfvfc_activity.MFVFC_RecentActivity;
import com.lantedex.mhtfilecreator.mfvfc_activity.MFVFC_WebViewActivityNew;
import com.lantedex.mhtfilecreator.mfvfc_common.MFVFC_App;
import com.lantedex.mhtfilecreator.mfvfc_common.MFVFC_AppOpenManager;
import com.lantedex.mhtfilecreator.mfvfc_creator.MFVFC_SreachengineActivity;
import com.lantedex.mhtfilecreator.mfvfc_model.MFVFC_RecentFileModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;

/** Jobs 14 and 15: app-open ads, and the user's action going on after an interstitial closes. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * The switch is static, so it has to be on before any activity or manager begins loading.
     */
    @Before
    public void deliverAds() {
        MobileAds.deliverAds = true;
    }

    /**
     * Both values are statics shared across tests; left set, they would leak delivered ads or a
     * stuck showing flag into the next test.
     */
    @After
    public void noAds() {
        MobileAds.deliverAds = false;
        MFVFC_AppOpenManager.isShowingAd = false;
    }

    /**
     * Returns the built activity only after idling the main looper, so a field such as
     * interstitialAd is already filled when the test reads it.
     */
    private static <T extends android.app.Activity> T started(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Creating the manager starts a load, and the idle completes it. Starting an activity then
     * shows that ad. Once the ad closes, the manager must hold a different ad object that is not
     * null, and the showing flag must be back to false.
     */
    @Test
    public void appOpenAdShowsWhenTheAppComesToTheFront() {
        MFVFC_App app = (MFVFC_App) RuntimeEnvironment.getApplication();
        assertSame(app, MFVFC_App.GetApp());
        MFVFC_AppOpenManager manager = new MFVFC_AppOpenManager(app);
        shadowOf(Looper.getMainLooper()).idle();
        AppOpenAd loaded = manager.appOpenAd;
        assertNotNull(loaded);

        Robolectric.buildActivity(MFVFC_MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Shown and closed: the manager has dropped it and loaded the next one.
        assertNotSame(loaded, manager.appOpenAd);
        assertNotNull(manager.appOpenAd);
        assertTrue(!MFVFC_AppOpenManager.isShowingAd);
    }

    /**
     * In both search screens the ad is loaded on start, and pressing the save button shows it. The
     * dismiss path must open the screen's own dialog, which is told apart by its field id, and
     * must leave interstitialAd null.
     */
    @Test
    public void searchScreensOpenTheSaveDialogAfterTheAd() {
        MFVFC_SreachengineActivity search = started(MFVFC_SreachengineActivity.class, null);
        assertNotNull(search.interstitialAd);
        search.Fabbuttonweb(null);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.entertitle_update));
        assertNull(search.interstitialAd);

        MCMV_SreachengineActivity other = started(MCMV_SreachengineActivity.class, null);
        ((EditText) other.findViewById(R.id.edittext)).setText("https://example.com");
        other.searchButton.performClick();
        other.Fabbuttonweb(null);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.enterurl_update));
        assertNull(other.interstitialAd);
    }

    /**
     * The picker starts at once with request code 4444. After idling, interstitialAd must be
     * present again, not left null.
     */
    @Test
    public void openFileOpensThePickerAfterTheAd() {
        MFVFC_FilesSelection selection = started(MFVFC_FilesSelection.class, null);
        selection.findViewById(R.id.fab).performClick();
        assertEquals(4444, shadowOf(selection).getNextStartedActivityForResult().requestCode);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(selection.interstitialAd);
    }

    /**
     * On both screens back must start the main screen and finish the current one, whether or not
     * an ad is shown first.
     */
    @Test
    public void myCreationsAndRecentGoToMainAfterTheAd() {
        MFVFC_MyCreation creation = started(MFVFC_MyCreation.class, null);
        creation.getOnBackPressedDispatcher().onBackPressed();
        nextStarted(creation, MFVFC_MainActivity.class);
        assertTrue(creation.isFinishing());

        MFVFC_RecentActivity recent = started(MFVFC_RecentActivity.class, null);
        recent.getOnBackPressedDispatcher().onBackPressed();
        nextStarted(recent, MFVFC_MainActivity.class);
        assertTrue(recent.isFinishing());
    }

    /**
     * The viewer gets a sample archive written to the cache dir. loadMhtToWebView is set, so the
     * viewer loads the .mht itself rather than an unpacked copy.
     */
    @Test
    public void viewerAsksForARatingOrPrintsAfterTheAd() throws IOException {
        MFVFC_RecentFileModel model = new MFVFC_RecentFileModel();
        model.mhtFilePath = writeMht(new File(RuntimeEnvironment.getApplication().getCacheDir(), "a.mht"), MHT).getPath();
        model.loadMhtToWebView = true;
        Intent intent = new Intent().putExtra("recentFileModel", model);
        MFVFC_WebViewActivityNew viewer = started(MFVFC_WebViewActivityNew.class, intent);
        // Back in the viewer brings up the rating dialog, which is known by its never button, and
        // uses up the interstitial.
        viewer.findViewById(R.id.iv_back).performClick();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertNotNull(rate.findViewById(R.id.never));
        assertNull(viewer.interstitialAd);

        MFVFC_WebViewActivityNew printing = started(MFVFC_WebViewActivityNew.class, intent);
        printing.findViewById(R.id.printll).performClick();
        assertNull(printing.interstitialAd);
        // Printing opens no dialog of its own: the latest dialog is still the rating one from the
        // first viewer.
        assertSame(rate, ShadowDialog.getLatestDialog());
    }
}
