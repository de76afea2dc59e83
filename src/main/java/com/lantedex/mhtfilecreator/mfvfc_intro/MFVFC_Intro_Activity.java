/*
 * Shows a three-slide walkthrough, built on the AppIntro library, about sharing a page from a
 * browser into the app and saving it as an MHT file. init first sets up the preferences store,
 * then reads an optional "type" extra, then uses the stored "check" flag to decide whether to go
 * on to MFVFC_SplashActivity. Skip and Done behave alike: in "a1" mode they only finish, and
 * otherwise they start the splash screen first.
 */
package com.lantedex.mhtfilecreator.mfvfc_intro;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.github.paolorotolo.appintro.AppIntro;
import com.github.paolorotolo.appintro.AppIntroFragment;
import com.lantedex.mhtfilecreator.R;
import com.lantedex.mhtfilecreator.mfvfc_activity.MFVFC_SplashActivity;

public class MFVFC_Intro_Activity extends AppIntro {
    /**
     * Any value other than "a1", including this default, takes the normal launch path; "a1" shows
     * the slides again.
     */
    public String introType = "a2";

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        // Must run before read and write, which use the static SharedPreferences that this call
        // sets.
        MFVFC_Intro_Prefrences.init(this);
        Intent intent = getIntent();
        if (intent.hasExtra("type")) {
            this.introType = intent.getStringExtra("type");
        }
        // The "check" flag is false only on the very first launch. Then the slides are shown and
        // the flag is set. Later launches jump straight to the splash screen,
        // unless opened with "a1" to show the slides again.
        if (!this.introType.equals("a1") && MFVFC_Intro_Prefrences.read("check", false)) {
            MFVFC_Intro_Prefrences.write("check", true);
            startActivity(new Intent(this, MFVFC_SplashActivity.class));
            finish();
        } else {
            MFVFC_Intro_Prefrences.write("check", true);
        }
        addSlide(AppIntroFragment.newInstance("Open Browsers","Tap on Browser Menu", R.drawable.demo1,  -1));
        addSlide(AppIntroFragment.newInstance("And Select Share Button ", "Tap on Share", R.drawable.demo2, -1));
        addSlide(AppIntroFragment.newInstance("", "Save Mht File ", R.drawable.demo3, -1));
        showSkipButton(true);
        setBarColor(Color.parseColor("#7FBE60"));
        setSeparatorColor(Color.parseColor("#808080"));
    }

    @Override
    public void onSkipPressed() {
        // In "a1" mode the activity only finishes, without starting the splash screen.
        if (this.introType.equals("a1")) {
            finish();
            return;
        }
        startActivity(new Intent(this, MFVFC_SplashActivity.class));
        finish();
    }

    @Override
    public void onNextPressed() {
    }

    @Override
    public void onDonePressed() {
        if (this.introType.equals("a1")) {
            finish();
            return;
        }
        startActivity(new Intent(this, MFVFC_SplashActivity.class));
        finish();
    }

    @Override
    public void onSlideChanged() {
    }
}
