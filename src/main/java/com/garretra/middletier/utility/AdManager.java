package com.garretra.middletier.utility;

import android.content.Context;

import com.google.android.gms.ads.c_2;

/**
 * Keeps one interstitial at a time in a static field, plus a static flag that InterstitialListener
 * sets.
 */
public class AdManager {
	private static boolean adShown = false;

	private static com.google.android.gms.ads.h interstitialAd;

	/**
	 * Loads the interstitial ad
	 * 
	 * @param context the Context
	 * @param adUnitId the ad unit Id
	 * @return the interstitial ad
	 */
	public static com.google.android.gms.ads.h loadInterstitial(Context context, String adUnitId) {
		// The flag is cleared before each load, so it reflects only the newest interstitial; each
		// call replaces the previous one.
		setAdShown(false);
		interstitialAd = new com.google.android.gms.ads.h(context);
		interstitialAd.a(adUnitId);

		c_2.a adRequestBuilder = new c_2.a();
		interstitialAd.a(new InterstitialListener());
		interstitialAd.a(adRequestBuilder.a());
		return interstitialAd;
	}

	public static boolean isAdShown() {
		return adShown;
	}

	public static void setAdShown(boolean adShown) {
		AdManager.adShown = adShown;
	}
}
