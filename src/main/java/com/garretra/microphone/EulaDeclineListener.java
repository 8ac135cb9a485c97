/*
 * Decline button listener for the EULA dialog, working on the parent EULA activity.
 */
package com.garretra.microphone;

import android.content.DialogInterface;

class EulaDeclineListener implements DialogInterface.OnClickListener {
	final EULAActivity activity;
	EulaDeclineListener(EULAActivity parent)
	{
		activity=parent;
	}
	/** Closes the activity. */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
