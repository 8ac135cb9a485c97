// Stand-in for the ads library's interstitial ad. Nothing is fetched or drawn: a load completes at
// once and tells the listener, and show only marks the ad as shown and closed.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	final Context context;
	String adUnitId;
	AdListener listener;
	boolean loaded;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		loaded = true;
		if (listener != null)
			listener.onAdLoaded();
	}

	public void show() {
		if (!loaded)
			return;
		loaded = false;
		if (listener != null)
			listener.onAdClosed();
	}
}
