/*
 * Application subclass that publishes itself through a static instance, then starts Mobile Ads and
 * the app-open manager.
 */
package com.lantedex.mhtfilecreator.mfvfc_common;

import ads.callbacks.AdInitListener;

import androidx.multidex.MultiDexApplication;

import com.google.android.gms.ads.MobileAds;

public class MFVFC_App extends MultiDexApplication {
    public static MFVFC_App instance;

    /**
     * Returns the application instance
     *
     * @return the application instance
     */
    public static MFVFC_App GetApp() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else so that GetApp stops returning null.
        instance = this;

        MobileAds.initialize(this, new AdInitListener());
        new MFVFC_AppOpenManager(this);
    }

}
