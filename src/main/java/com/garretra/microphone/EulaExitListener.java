/*
 * Exit button listener for a dialog of the EULA activity, working on that activity.
 */
package com.garretra.microphone;

import android.content.DialogInterface;

class EulaExitListener implements DialogInterface.OnClickListener {
	final EULAActivity activity;
	EulaExitListener(EULAActivity parent)
	{
		activity=parent;
	}
	/** Closes the activity. */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
