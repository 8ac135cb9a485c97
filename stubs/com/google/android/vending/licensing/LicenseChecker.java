// Stand-in for the licensing library's checker. No licence server can be reached here: every
// check is refused (not licensed), and nothing ever allows access. As a server's answer would, the
// refusal arrives later, on the main thread.
package com.google.android.vending.licensing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class LicenseChecker {
	/** The reason a refusal gives: the server says this user holds no licence. */
	public static final int NOT_LICENSED = 561;

	public LicenseChecker(Context context, n policy, String encodedPublicKey) {
	}

	public void checkAccess(final LicenseCheckerCallback callback) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callback.b(NOT_LICENSED);
			}
		});
	}

	public void onDestroy() {
	}
}
