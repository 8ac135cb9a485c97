/*
 * Dialog click handler that finishes the owning activity for whichever button it is attached to,
 * ignoring the button index.
 */
package com.garretra.microphone;

import android.content.DialogInterface;

class ExitConfirmListener implements DialogInterface.OnClickListener 
{
	final MainActivity activity;
	ExitConfirmListener(MainActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
		activity.finish();
	}
}
