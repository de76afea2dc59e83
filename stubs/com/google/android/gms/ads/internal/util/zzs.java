// Stand-in for an internal type of Google Mobile Ads (Play services ads, not served here).
package com.google.android.gms.ads.internal.util;

import android.content.Context;
import android.content.Intent;

public class zzs {
    /** Starts the intent from the given context. */
    public static void zzZ(Context context, Intent intent) {
        context.startActivity(intent);
    }
}
