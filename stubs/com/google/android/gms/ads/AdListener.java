// Stand-in for the ads library's AdListener: told once an ad has loaded, and once it closes.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdClosed() {
	}
}
