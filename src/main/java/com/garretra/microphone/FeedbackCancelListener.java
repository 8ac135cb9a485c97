package com.garretra.microphone;

import android.content.DialogInterface;

import com.garretra.microphone.common.Settings2;

class FeedbackCancelListener implements DialogInterface.OnClickListener {
	final FeedbackWarningListener owner;
	FeedbackCancelListener(FeedbackWarningListener parent)
	{
		owner=parent;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Reverts to the saved threshold: 2, 3, 4 and 5 recheck button2, button3, button4 and
		// button5; any other saved value rechecks none.
		owner.button0.setChecked(false);
		if (Settings2.getNoiseReductionThreshold() == 2)
			owner.button2.setChecked(true);
		else if (Settings2.getNoiseReductionThreshold() == 3)
			owner.button3.setChecked(true);
		else if (Settings2.getNoiseReductionThreshold() == 4)
			owner.button4.setChecked(true);
		else if (Settings2.getNoiseReductionThreshold() == 5)
			owner.button5.setChecked(true);
	}
}
