/*
 * Interstitial ad load callback that stores the loaded ad on one of several activities, chosen by
 * kind, and clears it on failure. Kind 0 targets the search-engine activity, 1 files selection, 2
 * my-creation, 3 the recent activity, and any other value the web-view activity. On load it saves
 * the ad in that activity's interstitialAd field, logs under the activity's tag and attaches a
 * full-screen content callback. On failure it logs the error message and sets the field to null,
 * so the activity holds no stale ad.
 */
package dialogs;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import ads.callbacks.FullScreenAdCallback;
import com.lantedex.mhtfilecreator.mfvfc_activity.InterstitialAdCallback;
import com.lantedex.mhtfilecreator.mfvfc_activity.MFVFC_FilesSelection;
import com.lantedex.mhtfilecreator.mfvfc_activity.MFVFC_MyCreation;
import com.lantedex.mhtfilecreator.mfvfc_activity.MFVFC_RecentActivity;
import com.lantedex.mhtfilecreator.mfvfc_activity.MFVFC_WebViewActivityNew;
import com.lantedex.mhtfilecreator.mfvfc_creator.MFVFC_SreachengineActivity;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback
{
/**
 * Selects both the class the activity field is cast to and, on load, which full-screen callback is
 * attached; a kind that does not match the activity's real class makes the cast throw
 * ClassCastException.
 */
public final int kind;
	public final AppCompatActivity activity;

	public InterstitialLoadCallback(AppCompatActivity activity, int kind)
	{
		this.kind = kind;
		this.activity = activity;
	}

	@Override public final void onAdFailedToLoad(LoadAdError loadAdError)
	{
		switch (kind)
		{
			case 3:
			{
				MFVFC_RecentActivity recentActivity = (MFVFC_RecentActivity)this.activity;
				Log.i(recentActivity.tag, loadAdError.getMessage());
				// Nulling the field after a failed load leaves the activity with no ad to show
				// until a later load succeeds.
				recentActivity.interstitialAd = null;
				return;
			}
			default:
			{
				MFVFC_WebViewActivityNew webViewActivityNew = (MFVFC_WebViewActivityNew)this.activity;
				Log.i(webViewActivityNew.tag, loadAdError.getMessage());
				webViewActivityNew.interstitialAd = null;
				return;
			}
			case 0:
			{
				MFVFC_SreachengineActivity sreachengineActivity = (MFVFC_SreachengineActivity)this.activity;
				Log.i(sreachengineActivity.tag, loadAdError.getMessage());
				sreachengineActivity.interstitialAd = null;
				return;
			}
			case 1:
			{
				MFVFC_FilesSelection filesSelection = (MFVFC_FilesSelection)this.activity;
				Log.i(filesSelection.tag, loadAdError.getMessage());
				filesSelection.interstitialAd = null;
				return;
			}
			case 2:
			{
				MFVFC_MyCreation myCreation = (MFVFC_MyCreation)this.activity;
				Log.i(myCreation.tag, loadAdError.getMessage());
				myCreation.interstitialAd = null;
				return;
			}
		}
	}

	@Override public final void onAdLoaded(InterstitialAd interstitialAd)
	{
		switch (kind)
		{
			case 3:
				{
					MFVFC_RecentActivity recentActivity = (MFVFC_RecentActivity)activity;
					recentActivity.interstitialAd = interstitialAd;
					Log.i(recentActivity.tag, "onAdLoaded");
					// Kind 3 alone gets an InterstitialAdCallback; the other kinds get a
					// FullScreenAdCallback whose second argument is kind plus one, or 4 for the
					// default branch, e.g. kind 0 passes 1.
					interstitialAd.setFullScreenContentCallback(
						new InterstitialAdCallback(this));
				return;
			}
			default:
			{
				MFVFC_WebViewActivityNew webViewActivityNew = (MFVFC_WebViewActivityNew)activity;
				webViewActivityNew.interstitialAd = interstitialAd;
				Log.i(webViewActivityNew.tag, "onAdLoaded");
				interstitialAd.setFullScreenContentCallback(
					new FullScreenAdCallback(this, 4));
				return;
			}
			case 0:
			{
				MFVFC_SreachengineActivity sreachengineActivity = (MFVFC_SreachengineActivity)activity;
				sreachengineActivity.interstitialAd = interstitialAd;
				Log.i(sreachengineActivity.tag, "onAdLoaded");
				interstitialAd.setFullScreenContentCallback(
					new FullScreenAdCallback(this, 1));
				return;
			}
			case 1:
			{
				MFVFC_FilesSelection filesSelection = (MFVFC_FilesSelection)activity;
				filesSelection.interstitialAd = interstitialAd;
				Log.i(filesSelection.tag, "onAdLoaded");
				interstitialAd.setFullScreenContentCallback(
					new FullScreenAdCallback(this, 2));
				return;
			}
			case 2:
			{
				MFVFC_MyCreation myCreation= (MFVFC_MyCreation)activity;
				myCreation.interstitialAd = interstitialAd;
				Log.i(myCreation.tag, "onAdLoaded");
				interstitialAd.setFullScreenContentCallback(
					new FullScreenAdCallback(this, 3));
			}
		}
	}
}
