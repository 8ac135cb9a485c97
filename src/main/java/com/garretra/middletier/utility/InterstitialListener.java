package com.garretra.middletier.utility;

import com.google.android.gms.ads.AdListener;

/**
 * A loaded ad sets AdManager's shown flag to true; a closed one does nothing.
 */
final class InterstitialListener extends AdListener {
	@Override
	public void onAdLoaded() {
		AdManager.setAdShown(true);
	}

	@Override
	public void onAdClosed() {
	}
}
