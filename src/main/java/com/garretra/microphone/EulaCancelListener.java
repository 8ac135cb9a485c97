/*
 * Dialog button listener that finishes the EULA activity when the button is clicked.
 */
package com.garretra.microphone;

import android.content.DialogInterface;

class EulaCancelListener implements DialogInterface.OnClickListener {
	final EULAActivity activity;
	EulaCancelListener(EULAActivity parent)
	{
		activity=parent;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
