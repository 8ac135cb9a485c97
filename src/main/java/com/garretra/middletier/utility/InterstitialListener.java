package com.garretra.middletier.utility;

import com.google.android.gms.ads.a_2;

/**
 * a sets AdManager's shown flag to true; b does nothing.
 */
final class InterstitialListener extends a_2 {
	@Override
	public void a() {
		AdManager.setAdShown(true);
	}

	@Override
	public void b() {
	}
}
