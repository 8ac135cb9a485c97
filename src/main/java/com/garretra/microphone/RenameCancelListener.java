/*
 * Cancel button listener for the rename dialog; it leaves the recording untouched by taking no
 * action.
 */
package com.garretra.microphone;

import android.content.DialogInterface;

class RenameCancelListener implements DialogInterface.OnClickListener {
	final RenameRecordClickListener parent;
	RenameCancelListener(RenameRecordClickListener thisParent)
	{
		parent=thisParent;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {

	}
}
