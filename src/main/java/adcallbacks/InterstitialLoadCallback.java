/*
 * Ad-load callback that stores a delivered interstitial on the search screen and clears that field
 * whenever the ad is dismissed, fails to show or fails to load, so the field holds only an ad
 * still waiting to be shown.
 */
package adcallbacks;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.lantedex.mhtfilecreator.mcmv_creator.MCMV_SreachengineActivity;

/**
 * The MCMV search screen's interstitial: a delivered ad is kept in the screen's interstitialAd;
 * once it closes, the save dialog opens.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback
{
	public final MCMV_SreachengineActivity activity;

	public InterstitialLoadCallback(MCMV_SreachengineActivity activity)
	{
		this.activity = activity;
	}

	@Override public final void onAdLoaded(InterstitialAd interstitialAd)
	{
		activity.interstitialAd = interstitialAd;
		interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback()
		{
			@Override public void onAdDismissedFullScreenContent()
			{
				activity.interstitialAd = null;
				// Only a dismissal leads to the save dialog; a failed show clears the ad without
				// opening the dialog.
				activity.showSaveDialog();
			}

			@Override public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError)
			{
				activity.interstitialAd = null;
			}
		});
	}

	@Override public final void onAdFailedToLoad(LoadAdError loadAdError)
	{
		activity.interstitialAd = null;
	}
}
