package com.garretra.microphone;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.View.OnClickListener;

class OrientationToggleListener implements OnClickListener {
	final MicrophoneActivity activity;
	OrientationToggleListener(MicrophoneActivity parent)
	{
		activity=parent;
	}
	@Override
	public void onClick(View v) {
		// When reversePortrait is true the screen goes to portrait, otherwise to reverse portrait;
		// the flag flips afterwards to track the new state.
		if (activity.reversePortrait)
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		else
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);

		activity.reversePortrait=!activity.reversePortrait;
	}
}
