/*
 * Quit button listener for a dialog of the main activity; clicking finishes that activity.
 */
package com.garretra.microphone;

import android.content.DialogInterface;

class MainQuitListener implements DialogInterface.OnClickListener {
	final MainActivity activity;
	MainQuitListener(MainActivity parent)
	{
		activity=parent;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
