/*
 * Dialog button listener that finishes the main activity when clicked.
 */
package com.garretra.microphone;

import android.content.DialogInterface;

class MainExitListener implements DialogInterface.OnClickListener {
	final MainActivity activity;
	MainExitListener(MainActivity parent)
	{
		activity=parent;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
