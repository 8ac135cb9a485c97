/*
 * Ends the user guide from its last page. The start-microphone flag takes precedence and opens the
 * microphone activity. Otherwise the guide either just closes, when finishOnButtonPressed is set,
 * or returns to the main activity.
 */
package com.garretra.microphone;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class GuidePage3DoneListener implements OnClickListener {
	final UserGuidePage3Activity activity;
	GuidePage3DoneListener(UserGuidePage3Activity parent)
	{
		activity=parent;
	}
	@Override
	public void onClick(View v) {
		if (activity.showStartMicrophoneButton)
		{
			Intent intent = new Intent(activity.getBaseContext(), MicrophoneActivity.class);
			activity.startActivity(intent);
			activity.finish();
		}
		else if (activity.finishOnButtonPressed)
			activity.finish();
		else
		{
			Intent intent = new Intent(activity.getBaseContext(), MainActivity.class);
			activity.startActivity(intent);
			activity.finish();
		}
	}
}
