/*
 * Runnable that dismisses the EULA activity's shared static progress dialog and ignores any
 * exception the dismissal throws.
 */
package com.garretra.microphone;

class ProgressDismissTask implements Runnable {
	final EULAActivity.LicenseResultHandler owner;
	ProgressDismissTask(EULAActivity.LicenseResultHandler parent)
	{
		owner=parent;
	}
	@Override
	public void run() {
		try {
			EULAActivity.progressDialog.dismiss();
		}
		catch (Exception ex)
		{}
	}
}
