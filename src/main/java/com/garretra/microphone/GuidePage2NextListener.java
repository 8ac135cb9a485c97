/*
 * Moves the user guide from page 2 to page 3, forwarding both display flags as intent extras. Page
 * 2 finishes only when finishOnButtonPressed is set; otherwise it stays beneath page 3.
 */
package com.garretra.microphone;

import android.content.Intent;
import android.view.View;

class GuidePage2NextListener implements View.OnClickListener {
	final UserGuidePage2Activity activity;
	GuidePage2NextListener(UserGuidePage2Activity parent)
	{
		activity=parent;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.getBaseContext(), UserGuidePage3Activity.class);
		intent.putExtra("SHOW_START_MICROPHONE_BUTTON", activity.showStartMicrophoneButton);
		intent.putExtra("FINISH_ON_BUTTON_PRESSED", activity.finishOnButtonPressed);
		activity.startActivity(intent);
		if (activity.finishOnButtonPressed)
			activity.finish();
	}
}
