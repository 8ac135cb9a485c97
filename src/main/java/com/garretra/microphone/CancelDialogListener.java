/*
 * Dialog button listener tied to the microphone activity whose click handler performs no action of
 * its own.
 */
package com.garretra.microphone;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
	final MicrophoneActivity activity;
	CancelDialogListener(MicrophoneActivity parent)
	{
	   activity=parent;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
