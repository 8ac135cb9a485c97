// Stand-in for the licensing library's policy, which keeps the server's answers through the
// obfuscator.
package com.google.android.vending.licensing;

import android.content.Context;

public class n {
	final Context context;
	final AESObfuscator obfuscator;

	public n(Context context, AESObfuscator obfuscator) {
		this.context = context;
		this.obfuscator = obfuscator;
	}
}
