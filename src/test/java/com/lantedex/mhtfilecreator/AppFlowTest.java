/*
 * Robolectric tests of how the app starts and moves between screens. They cover the intro slides
 * on first run and the skip afterwards, the intro of the other version, the three-second splash
 * delay, the main screen's buttons and exit dialog, and the drawer's share, rate and privacy
 * policy items. Most checks use nextStarted to take the next started intent and check its target.
 * Because the intro keeps its preferences in a static, the @After method clears them so every test
 * begins as a first run.
 */
package com.lantedex.mhtfilecreator;

import static com.lantedex.mhtfilecreator.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import com.lantedex.mhtfilecreator.mcmv_intro.MCMV_Intro_Activity;
import com.lantedex.mhtfilecreator.mfvfc_activity.MFVFC_FilesSelection;
import com.lantedex.mhtfilecreator.mfvfc_activity.MFVFC_MainActivity;
import com.lantedex.mhtfilecreator.mfvfc_activity.MFVFC_MyCreation;
import com.lantedex.mhtfilecreator.mfvfc_activity.MFVFC_Privacy_policy;
import com.lantedex.mhtfilecreator.mfvfc_activity.MFVFC_SplashActivity;
import com.lantedex.mhtfilecreator.mfvfc_creator.MFVFC_SreachengineActivity;
import com.lantedex.mhtfilecreator.mfvfc_intro.MFVFC_Intro_Activity;
import com.lantedex.mhtfilecreator.mfvfc_intro.MFVFC_Intro_Prefrences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Jobs 1 to 4: launch, splash, the main screen and its drawer. */
@RunWith(RobolectricTestRunner.class)
public class AppFlowTest {
    @After
    public void resetPrefs() {
        // The intro keeps its preferences in a static that outlives each test's application.
        MFVFC_Intro_Prefrences.prefs = null;
    }

    /**
     * On a first run the intro shows 3 slides and starts nothing until done is pressed; then it
     * starts the splash and finishes. The second intro reads the flag that the done press stored,
     * so it forwards at once.
     */
    @Test
    public void introShowsSlidesOnFirstRunThenGoesStraightToSplash() {
        MFVFC_Intro_Activity first = Robolectric.buildActivity(MFVFC_Intro_Activity.class).setup().get();
        assertFalse(first.isFinishing());
        assertEquals(3, first.getPager().getAdapter().getCount());
        assertNull(shadowOf(first).getNextStartedActivity());
        first.onDonePressed();
        nextStarted(first, MFVFC_SplashActivity.class);
        assertTrue(first.isFinishing());

        MFVFC_Intro_Activity later = Robolectric.buildActivity(MFVFC_Intro_Activity.class).setup().get();
        nextStarted(later, MFVFC_SplashActivity.class);
        assertTrue(later.isFinishing());
    }

    /**
     * With the extra type set to a1, skipping only finishes the intro and starts no other screen.
     */
    @Test
    public void introOfTypeA1OnlyCloses() {
        Intent intent = new Intent().putExtra("type", "a1");
        MFVFC_Intro_Activity intro = Robolectric.buildActivity(MFVFC_Intro_Activity.class, intent).setup().get();
        intro.onSkipPressed();
        assertTrue(intro.isFinishing());
        assertNull(shadowOf(intro).getNextStartedActivity());
    }

    /**
     * The other version's intro has 4 slides and a visible skip button, and its bottom bar must
     * have exactly the ARGB colour asserted. Skipping goes to the splash.
     */
    @Test
    public void otherVersionsIntroShowsFourSlidesThenTheSplash() {
        MCMV_Intro_Activity intro = Robolectric.buildActivity(MCMV_Intro_Activity.class).setup().get();
        assertEquals(4, intro.getPager().getAdapter().getCount());
        assertEquals(View.VISIBLE, intro.findViewById(R.id.skip).getVisibility());
        assertEquals(0xFF5DB455, ((ColorDrawable) intro.findViewById(R.id.bottom).getBackground()).getColor());
        intro.onSkipPressed();
        nextStarted(intro, MFVFC_SplashActivity.class);
    }

    /**
     * The first splash is paused at 2 s. That cancels its pending step, so even 5 s later nothing
     * has started. The second splash has started nothing at 2.5 s, and by 3 s it has opened the
     * main screen and is finishing.
     */
    @Test
    public void splashOpensMainAfterThreeSecondsUnlessLeftEarlier() {
        ActivityController<MFVFC_SplashActivity> left = Robolectric.buildActivity(MFVFC_SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        left.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(left.get()).getNextStartedActivity());

        MFVFC_SplashActivity splash = Robolectric.buildActivity(MFVFC_SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        nextStarted(splash, MFVFC_MainActivity.class);
        assertTrue(splash.isFinishing());
    }

    /**
     * Each button starts its own screen. nextStarted takes each intent in turn, so the order of
     * the clicks matters.
     */
    @Test
    public void mainButtonsOpenTheirScreens() {
        MFVFC_MainActivity main = Robolectric.buildActivity(MFVFC_MainActivity.class).setup().get();
        main.openFileButton.performClick();
        nextStarted(main, MFVFC_FilesSelection.class);
        main.createFileButton.performClick();
        nextStarted(main, MFVFC_SreachengineActivity.class);
        main.creationFilesButton.performClick();
        nextStarted(main, MFVFC_MyCreation.class);
    }

    /**
     * No closes the dialog and keeps the activity; Yes finishes it. Each back press builds a new
     * dialog, read through getLatestDialog.
     */
    @Test
    public void backShowsTheExitDialog() {
        MFVFC_MainActivity main = Robolectric.buildActivity(MFVFC_MainActivity.class).setup().get();
        main.getOnBackPressedDispatcher().onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.No_btn).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        main.getOnBackPressedDispatcher().onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.Yes_btn).performClick();
        assertTrue(main.isFinishing());
    }

    /**
     * Share starts a chooser wrapping a send intent whose text ends with the store details link
     * for this package. Rate now starts a market URI, and never just closes the dialog. The
     * privacy item opens the policy screen and finishes main; that screen loads POLICY_PAGE, and
     * back returns to main.
     */
    @Test
    public void drawerSharesTheAppRatesAndOpensThePrivacyPolicy() {
        MFVFC_MainActivity main = Robolectric.buildActivity(MFVFC_MainActivity.class).setup().get();
        // The menu button closes the open drawer on the side where it opens.
        main.drawerLayout.openDrawer(GravityCompat.START, false);
        main.backButton.performClick();

        main.shareFilesButton.performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + main.getPackageName()));

        main.ratesUsButton.performClick();
        Dialog rate = ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.never).performClick();
        assertFalse(rate.isShowing());
        main.ratesUsButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rate_now).performClick();
        assertEquals(Uri.parse("market://details?id=" + main.getPackageName()), shadowOf(main).getNextStartedActivity().getData());
        // Without a store app, rate now only closes the dialog.
        shadowOf(main.getApplication()).checkActivities(true);
        main.ratesUsButton.performClick();
        Dialog noStore = ShadowDialog.getLatestDialog();
        noStore.findViewById(R.id.rate_now).performClick();
        assertFalse(noStore.isShowing());
        // Checking is switched off again so the later starts in this test are recorded without a
        // matching installed activity.
        shadowOf(main.getApplication()).checkActivities(false);

        main.privacyPolicyButton.performClick();
        Intent policy = nextStarted(main, MFVFC_Privacy_policy.class);
        assertTrue(main.isFinishing());
        MFVFC_Privacy_policy screen = Robolectric.buildActivity(MFVFC_Privacy_policy.class, policy).setup().get();
        assertEquals(MFVFC_Privacy_policy.POLICY_PAGE, shadowOf(screen.webView).getLastLoadedUrl());
        screen.getOnBackPressedDispatcher().onBackPressed();
        nextStarted(screen, MFVFC_MainActivity.class);
    }
}
