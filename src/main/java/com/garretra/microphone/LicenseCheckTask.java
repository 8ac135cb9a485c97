/*
 * Builds the license callback and checker on the EULA activity and starts the access check; the
 * result goes to LicenseResultHandler.
 */
package com.garretra.microphone;

import android.os.Looper;

class LicenseCheckTask implements Runnable {
	final EULAActivity activity;
	LicenseCheckTask(EULAActivity parent)
	{
		activity=parent;
	}
	@Override
	public void run() {
		// Looper.prepare gives this thread a Looper and throws if it already has one, so the task
		// must run on a thread without a Looper.
		Looper.prepare();
		activity.licenseCallback = activity.new LicenseResultHandler();
		activity.licenseChecker = new com.google.android.vending.licensing.LicenseChecker(activity,
				new com.google.android.vending.licensing.n(activity, activity.licenseValidator),
				"YOUR_BASE64_LICENSE_PUBLIC_KEY");

		activity.licenseChecker.checkAccess(activity.licenseCallback);
	}
}
