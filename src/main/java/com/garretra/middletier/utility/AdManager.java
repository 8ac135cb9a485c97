package com.garretra.middletier.utility;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Keeps one interstitial at a time in a static field, plus a static flag that InterstitialListener
 * sets.
 */
public class AdManager {
	private static boolean adShown = false;

	private static InterstitialAd interstitialAd;

	/**
	 * Loads the interstitial ad
	 * 
	 * @param context the Context
	 * @param adUnitId the ad unit Id
	 * @return the interstitial ad
	 */
	public static InterstitialAd loadInterstitial(Context context, String adUnitId) {
		// The flag is cleared before each load, so it reflects only the newest interstitial; each
		// call replaces the previous one.
		setAdShown(false);
		interstitialAd = new InterstitialAd(context);
		interstitialAd.setAdUnitId(adUnitId);

		AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
		interstitialAd.setAdListener(new InterstitialListener());
		interstitialAd.loadAd(adRequestBuilder.build());
		return interstitialAd;
	}

	public static boolean isAdShown() {
		return adShown;
	}

	public static void setAdShown(boolean adShown) {
		AdManager.adShown = adShown;
	}
}
