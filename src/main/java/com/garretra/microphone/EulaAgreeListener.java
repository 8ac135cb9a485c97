package com.garretra.microphone;

import android.content.DialogInterface;

/**
 * Agreeing is the only path here that continues to the license check.
 */
class EulaAgreeListener implements DialogInterface.OnClickListener {
	final EULAActivity activity;
	EulaAgreeListener(EULAActivity parent)
	{
	  activity=parent;
	}
	/** Starts the license check once the user agrees to the EULA. */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.checkLicense();
	}
}
