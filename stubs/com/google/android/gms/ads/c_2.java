// Stand-in for the ads library's interstitial request, built through its builder a.
package com.google.android.gms.ads;

public final class c_2 {
	public static final class a {
		public c_2 a() {
			return new c_2();
		}
	}
}
