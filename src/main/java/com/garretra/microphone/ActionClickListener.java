/*
 * Click listener that opens the parent microphone activity's feedback reduction dialog on every
 * click.
 */
package com.garretra.microphone;

import android.view.View;
import android.view.View.OnClickListener;

class ActionClickListener implements OnClickListener {
	final MicrophoneActivity activity;
	ActionClickListener(MicrophoneActivity parent)
	{
		activity=parent;

	}
	@Override
	public void onClick(View v) {
		activity.showFeedbackReductionDialog();
	}
}
