package com.lantedex.mhtfilecreator;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.lantedex.mhtfilecreator.mfvfc_activity.MFVFC_SplashActivity;
import com.lantedex.mhtfilecreator.mfvfc_intro.MFVFC_Intro_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void launches() {
        MFVFC_Intro_Activity intro = Robolectric.buildActivity(MFVFC_Intro_Activity.class).setup().get();
        intro.onSkipPressed();
        Intent next = Shadows.shadowOf(intro).getNextStartedActivity();
        assertEquals(MFVFC_SplashActivity.class.getName(), next.getComponent().getClassName());
    }
}
