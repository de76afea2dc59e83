package ads.callbacks;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.lantedex.mhtfilecreator.mfvfc_common.MFVFC_AppOpenManager;

import java.util.Date;

/**
 * Load callback that stores a loaded app open ad and its load time on the manager.
 */
public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    /**
     * Manager that receives the loaded ad and its load time; only the success path writes to it.
     */
    public final MFVFC_AppOpenManager manager;

    public AppOpenLoadCallback(MFVFC_AppOpenManager manager) {
        this.manager = manager;
    }

    /**
     * Called when an app open ad has loaded.
     *
     * @param ad the loaded app open ad.
     */
    @Override
    public final void onAdLoaded(AppOpenAd ad) {
        // Called when an app open ad has loaded.
        this.manager.appOpenAd = ad;
        // Load time is stored in epoch milliseconds, so later age checks must compare it against
        // the same clock.
        this.manager.loadTime = new Date().getTime();
    }

    /**
     * Called when an app open ad has failed to load.
     *
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
