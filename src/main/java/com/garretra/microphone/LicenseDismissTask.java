/*
 * Runnable that dismisses the EULA activity's shared static progress dialog, ignoring any
 * exception from the dismissal.
 */
package com.garretra.microphone;

class LicenseDismissTask implements Runnable {
	final EULAActivity.LicenseResultHandler owner;
	LicenseDismissTask(EULAActivity.LicenseResultHandler parent)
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
