// Stand-in for the ads library's interstitial ad. Nothing is fetched or drawn: a load completes at
// once and tells the listener, and show only marks the ad as shown and closed.
package com.google.android.gms.ads;

import android.content.Context;

public class h {
	final Context context;
	String adUnitId;
	a_2 listener;
	boolean loaded;

	public h(Context context) {
		this.context = context;
	}

	/** Sets the ad unit id. */
	public void a(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	/** Sets the listener. */
	public void a(a_2 listener) {
		this.listener = listener;
	}

	/** Loads an ad. */
	public void a(c_2 request) {
		loaded = true;
		if (listener != null)
			listener.a();
	}

	public void show() {
		if (!loaded)
			return;
		loaded = false;
		if (listener != null)
			listener.b();
	}
}
