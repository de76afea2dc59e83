/*
 * Registers itself with the Application in its constructor. It counts started activities to spot a
 * return to the foreground, and keeps the last started or resumed activity as the host for the ad.
 * AppOpenLoadCallback fills appOpenAd and loadTime, and FullScreenAdCallback is attached before
 * each show. A first load is requested at construction, and every show attempt that finds no fresh
 * ad requests another.
 */
package com.lantedex.mhtfilecreator.mfvfc_common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.lantedex.mhtfilecreator.AppResourceIds;

import java.util.Date;

import ads.callbacks.AppOpenLoadCallback;
import ads.callbacks.FullScreenAdCallback;

/**
 * Loads app-open ads and shows one each time the app comes to the front, that is when its first
 * activity starts after none was started.
 */
public class MFVFC_AppOpenManager implements Application.ActivityLifecycleCallbacks {
    /** A loaded ad is shown only within this many hours of loading. */
    public static final long AD_MAX_AGE_HOURS = 4;
    /**
     * Static, so every instance shares it; while it is true, showAdIfAvailable shows nothing and
     * fetches instead.
     */
    public static boolean isShowingAd = false;

    public final Application application;
    public AppOpenAd appOpenAd;
    /** Epoch milliseconds, set by AppOpenLoadCallback. */
    public long loadTime;
    public Activity currentActivity;
    /**
     * Rises in onActivityStarted and falls in onActivityStopped, so 0 means no activity is
     * visible.
     */
    public int startedActivities;

    public MFVFC_AppOpenManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        fetchAd();
    }

    /** Starts a load unless a fresh ad is waiting. */
    public void fetchAd() {
        if (isAdAvailable()) {
            return;
        }
        AppOpenAd.load(application, application.getString(AppResourceIds.string.app_open_id), new AdRequest.Builder().build(),
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenLoadCallback(this));
    }

    public boolean isAdAvailable() {
        // An ad loaded 14399999 ms ago is still fresh, and one loaded 14400000 ms ago is not,
        // since 4 × 3600000 is 14400000. A null ad is never available.
        return appOpenAd != null && new Date().getTime() - loadTime < AD_MAX_AGE_HOURS * 3600000L;
    }

    /** Shows the waiting ad over the activity, else loads one for the next time. */
    public void showAdIfAvailable() {
        if (!isShowingAd && isAdAvailable()) {
            appOpenAd.setFullScreenContentCallback(new FullScreenAdCallback(this, 0));
            // currentActivity was set by onActivityStarted just before this call, so the ad opens
            // over the activity now coming to the front.
            appOpenAd.show(currentActivity);
        } else {
            fetchAd();
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
        // The post-increment compares the old count, so only the step from 0 to 1 shows an ad.
        // When moving between activities the next one starts before the last one stops, so the
        // count stays above 0.
        if (startedActivities++ == 0) {
            showAdIfAvailable();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared only when it is the tracked activity, so an activity already recorded by a later
        // start or resume is kept.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
