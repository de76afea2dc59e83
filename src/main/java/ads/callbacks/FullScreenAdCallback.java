/*
 * Routes an ad's full-screen events to the object that showed it, with the action picked by the
 * kind fixed at construction. For kind 0 the target is cast to the app open manager. For any other
 * kind the target must be an InterstitialLoadCallback whose activity field holds the screen class
 * that matches that kind, or the casts throw ClassCastException. On dismissal, and on failure for
 * every kind but 0, the screen's interstitialAd field is set to null so the same ad is not shown
 * again.
 */
package ads.callbacks;

import dialogs.InterstitialLoadCallback;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.lantedex.mhtfilecreator.mfvfc_activity.MFVFC_FilesSelection;
import com.lantedex.mhtfilecreator.mfvfc_activity.MFVFC_MainActivity;
import com.lantedex.mhtfilecreator.mfvfc_activity.MFVFC_MyCreation;
import com.lantedex.mhtfilecreator.mfvfc_activity.MFVFC_WebViewActivityNew;
import com.lantedex.mhtfilecreator.mfvfc_common.MFVFC_AppOpenManager;
import com.lantedex.mhtfilecreator.mfvfc_creator.MFVFC_SreachengineActivity;

/**
 * Full-screen content callback whose behaviour depends on {@code kind}:
 * 0 for the app open manager, other values for interstitials shown from the app's screens.
 */
public final class FullScreenAdCallback extends FullScreenContentCallback {
    /**
     * 0 is MFVFC_AppOpenManager, 1 is MFVFC_SreachengineActivity, 2 is MFVFC_FilesSelection, 3 is
     * MFVFC_MyCreation, and any other value is MFVFC_WebViewActivityNew.
     */
    public final int kind;
    public final Object target;

    public FullScreenAdCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Called when ad is dismissed.
    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.kind) {
            case 0:
                // Set the ad reference to null so you don't show the ad a second time.
                ((MFVFC_AppOpenManager)this.target).appOpenAd = null;
                // The static flag is set to true in onAdShowedFullScreenContent and cleared here,
                // before fetchAd starts loading a replacement ad.
                MFVFC_AppOpenManager.isShowingAd = false;
                ((MFVFC_AppOpenManager)this.target).fetchAd();
                break;
            // The screen's follow-up work, saving the MHT, runs only after the ad closes, and no
            // new interstitial is loaded here.
            case 1:
                ((MFVFC_SreachengineActivity) ((InterstitialLoadCallback) this.target).activity).SaveMHT();
                ((MFVFC_SreachengineActivity) ((InterstitialLoadCallback) this.target).activity).interstitialAd = null;
                Log.d("TAG", "The ad was dismissed.");
                break;
            // After the picker opens, the used ad is cleared and loadAd is called on the same
            // activity so a fresh interstitial can be requested.
            case 2:
                // Opens the picker for any MIME type; the result comes back to the activity with
                // request code PICK_FILE_REQUEST.
                ((MFVFC_FilesSelection) ((InterstitialLoadCallback) this.target).activity).pickFile();

                ((MFVFC_FilesSelection) ((InterstitialLoadCallback) this.target).activity).interstitialAd = null;
                ((MFVFC_FilesSelection) ((InterstitialLoadCallback) this.target).activity).loadAd();
                Log.d("TAG", "The ad was dismissed.");
                break;
            // Starts the main activity and finishes this one, so Back does not return here; the ad
            // field is still cleared on the finished activity.
            case 3:
                final Intent intent = new Intent(((MFVFC_MyCreation) ((InterstitialLoadCallback) this.target).activity), MFVFC_MainActivity.class);
                ((MFVFC_MyCreation) ((InterstitialLoadCallback) this.target).activity).startActivity(intent);
                ((MFVFC_MyCreation) ((InterstitialLoadCallback) this.target).activity).finish();
                ((MFVFC_MyCreation) ((InterstitialLoadCallback) this.target).activity).interstitialAd = null;
                Log.d("TAG", "The ad was dismissed.");
                break;
            default:
                // printRequested selects the follow-up: if set, pageToPrint goes to
                // createWebPagePrint, otherwise rate_us is called.
                if(((MFVFC_WebViewActivityNew) ((InterstitialLoadCallback) this.target).activity).printRequested) {
                    ((MFVFC_WebViewActivityNew) ((InterstitialLoadCallback) this.target).activity).createWebPagePrint(((MFVFC_WebViewActivityNew) ((InterstitialLoadCallback) this.target).activity).pageToPrint);
                }else {
                    ((MFVFC_WebViewActivityNew) ((InterstitialLoadCallback) this.target).activity).rate_us();
                }
                ((MFVFC_WebViewActivityNew) ((InterstitialLoadCallback) this.target).activity).interstitialAd = null;
                Log.d("TAG", "The ad was dismissed.");
        }
    }


    private void reportError(AdError message) {

    }

    // Called when ad fails to show.
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // For kind 0 nothing changes on failure, so appOpenAd keeps its reference and isShowingAd
        // keeps its value.
        switch (this.kind) {
            case 0:
                break;
            case 1:
                ((MFVFC_SreachengineActivity) ((InterstitialLoadCallback) this.target).activity).interstitialAd = null;
                Log.d("TAG", "The ad failed to show.");
                break;
            case 2:
                ((MFVFC_FilesSelection) ((InterstitialLoadCallback) this.target).activity).interstitialAd = null;
                Log.d("TAG", "The ad failed to show.");
                break;
            case 3:
                ((MFVFC_MyCreation) ((InterstitialLoadCallback) this.target).activity).interstitialAd = null;
                Log.d("TAG", "The ad failed to show.");
                break;
            default:
                ((MFVFC_WebViewActivityNew) ((InterstitialLoadCallback) this.target).activity).interstitialAd = null;
                Log.d("TAG", "The ad failed to show.");
        }
    }

    // Called when ad is shown.
    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.kind) {
            case 0:
                //App open ad is visible.
                MFVFC_AppOpenManager.isShowingAd = true;
                break;
            // The empty cases fall through to default, so every kind other than 0 only logs.
            case 1:;
            case 2:;
            case 3:;
            default:Log.d("TAG", "The ad was shown.");
        }
    }
}
