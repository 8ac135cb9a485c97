/*
 * OK button listener for the feedback warning dialog; it takes no action, so the new radio
 * selection stays.
 */
package com.garretra.microphone;

import android.content.DialogInterface;

class FeedbackOkListener implements DialogInterface.OnClickListener {
	final FeedbackWarningListener owner;
	FeedbackOkListener(FeedbackWarningListener parent)
	{
      owner=parent;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {

	}
}
