/*
 * Shows a four-slide intro on sharing a page from a browser into the app, then moves on to
 * MFVFC_SplashActivity. The "check" flag, kept in the preferences held by
 * MFVFC_Intro_Prefrences.prefs, records that the intro has run. When the flag is already set and
 * the launch is not of type "a1", init starts the splash screen and finishes at once. With type
 * "a1" the slides always show, and skip or done just finish, returning to the caller.
 */
package com.lantedex.mhtfilecreator.mcmv_intro;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantedex.mhtfilecreator.R;
import com.lantedex.mhtfilecreator.mfvfc_activity.MFVFC_SplashActivity;

import com.github.paolorotolo.appintro.AppIntro;
import com.github.paolorotolo.appintro.AppIntroFragment;
import com.lantedex.mhtfilecreator.mfvfc_intro.MFVFC_Intro_Prefrences;

public class MCMV_Intro_Activity extends AppIntro {
    /**
     * Defaults to "a2" when the launching intent has no "type" extra; only "a1" changes behaviour.
     */
    public String introType = "a2";

    @Override
    public void init(final Bundle savedInstanceState) {
        // The preferences object is a static field shared with other classes, and it is created
        // here only if nothing has set it yet.
        if (MFVFC_Intro_Prefrences.prefs == null) {
            MFVFC_Intro_Prefrences.prefs = getSharedPreferences( "MCMV_Intro_Prefrences", MODE_PRIVATE);
        }


        Intent in = getIntent();
        if (in.hasExtra("type")) {
            introType = in.getStringExtra("type");
        }


        // Example: a second normal launch reads check as true and goes straight to the splash
        // screen. A first launch, or any "a1" launch, writes check as true and goes on to the
        // slides. commit writes synchronously, so the flag is stored before the screen moves on.
        if (!introType.equals("a1") && MFVFC_Intro_Prefrences.prefs.getBoolean( "check", false))
        {      SharedPreferences.Editor edt5 = MFVFC_Intro_Prefrences.prefs.edit();
            edt5.putBoolean("check", true);
            edt5.commit();
        startActivity(new Intent(MCMV_Intro_Activity.this, MFVFC_SplashActivity.class));
        finish();
        }else {   SharedPreferences.Editor edt5 = MFVFC_Intro_Prefrences.prefs.edit();
            edt5.putBoolean("check", true);
            edt5.commit();}


        addSlide(AppIntroFragment.newInstance("Open Browsers", "Tap on Browser Menu", R.drawable.demo1, -1));
        addSlide(AppIntroFragment.newInstance("And Select Share Button ", "Tap on Share", R.drawable.demo2, -1));
        addSlide(AppIntroFragment.newInstance("", "Save Mht File ", R.drawable.demo3, -1));
        addSlide(AppIntroFragment.newInstance("", "Congratulations!", R.drawable.demo4, -1));

        // Turned on and made visible so the slides can be left before the last one; onSkipPressed
        // and onDonePressed share the same exit rule.
        skipButtonEnabled=true;
        skipButton.setVisibility(View.VISIBLE);

        int color = Color.parseColor("#5db455");
        ((LinearLayout) findViewById(R.id.bottom)).setBackgroundColor(color);

        int separator_color = Color.parseColor("#808080");
        ((TextView) findViewById(R.id.bottom_separator)).setBackgroundColor(separator_color);
    }
    @Override
    public void onSkipPressed() {
        if (introType.equals("a1")) {
            finish();
        } else {
            startActivity( new Intent( MCMV_Intro_Activity.this, MFVFC_SplashActivity.class));
            finish();
        }

    }
    @Override
    public void onNextPressed() {
    }
    @Override
    public void onDonePressed() {
        if (introType.equals("a1")) {
            finish();
        } else {
            startActivity( new Intent( MCMV_Intro_Activity.this, MFVFC_SplashActivity.class));
            finish();
        }
    }
    @Override
    public void onSlideChanged() {

    }

}
