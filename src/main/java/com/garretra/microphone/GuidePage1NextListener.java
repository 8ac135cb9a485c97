/*
 * Moves the user guide from page 1 to page 2, passing both display flags as intent extras so page
 * 2 behaves the same way. Page 1 finishes only when finishOnButtonPressed is set; otherwise it
 * stays on the back stack.
 */
package com.garretra.microphone;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class GuidePage1NextListener implements OnClickListener {
	final UserGuidePage1Activity activity;
	GuidePage1NextListener(UserGuidePage1Activity parent)
	{
		activity=parent;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.getBaseContext(), UserGuidePage2Activity.class);
		intent.putExtra("SHOW_START_MICROPHONE_BUTTON", activity.showStartMicrophoneButton);
		intent.putExtra("FINISH_ON_BUTTON_PRESSED", activity.finishOnButtonPressed);
		activity.startActivity(intent);
		if (activity.finishOnButtonPressed)
			activity.finish();
	}
}
