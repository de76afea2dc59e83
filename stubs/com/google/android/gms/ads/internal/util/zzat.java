// Stand-in for an internal type of Google Mobile Ads (Play services ads, not served here).
package com.google.android.gms.ads.internal.util;

import android.content.Context;

/** Holds the context that the ads SDK opens a chooser from. */
public class zzat {
    public Context a;
}
