// Stand-in for Google Mobile Ads (Play services ads, not served here): no ad network is reached.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Initialises at once. Every ad load answers "no ad" unless a test sets {@link #deliverAds}; then
 * loads deliver an ad that shows and closes as soon as it is shown.
 */
public class MobileAds {
    /** Set only by tests. */
    public static boolean deliverAds;

    /**
     * Calls the listener at once, before returning; the SDK calls it later.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(new InitializationStatus());
    }
}
