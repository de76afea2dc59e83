// Stand-in for an internal type of Google Mobile Ads (Play services ads, not served here).
package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.internal.util.zzs;

public class zzt {
    /** Gives the SDK's utilities. */
    public static zzs zzc() {
        return new zzs();
    }
}
