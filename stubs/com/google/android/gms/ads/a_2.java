// Stand-in for the ads library's AdListener: a is called once an ad has loaded, b once it closes.
package com.google.android.gms.ads;

public abstract class a_2 {
	public void a() {
	}

	public void b() {
	}
}
