/*
 * Closes the given activity by calling finish on any click from the dialog it is registered with.
 */
package com.garretra.microphone;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener 
{
	final MainActivity activity;
	
	ExitDialogListener(MainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
		activity.finish();
	}
}
