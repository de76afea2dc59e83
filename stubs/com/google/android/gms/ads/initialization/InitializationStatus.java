// Stand-in for Google Mobile Ads (Play services ads, not served here).
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
