/*
 * Shows the feedback warning dialog each time a watched radio button becomes checked. OK keeps the
 * choice. Cancel goes through FeedbackCancelListener, which unchecks button0 and rechecks the
 * button that matches the saved noise reduction threshold. All five buttons are held here so the
 * cancel listener can reach them through owner.
 */
package com.garretra.microphone;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.garretra.microphone.resources.R;
import com.garretra.middletier.resources.ResourceStrings;
import com.garretra.middletier.ui.MessageDialogHelper;

class FeedbackWarningListener implements CompoundButton.OnCheckedChangeListener {
	final MicrophoneActivity activity;
	final RadioButton button0;
	final RadioButton button2;
	final RadioButton button3;
	final RadioButton button4;
	final RadioButton button5;
	FeedbackWarningListener(MicrophoneActivity parent, RadioButton aButton0, RadioButton aButton2, RadioButton aButton3,
							RadioButton aButton4, RadioButton aButton5)
	{
		activity=parent;
		button0=aButton0;
		button2=aButton2;
		button3=aButton3;
		button4=aButton4;
		button5=aButton5;
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Events with isChecked false show no dialog.
		if (isChecked) {
			MessageDialogHelper dialog=new MessageDialogHelper(activity);
			dialog.showYesNoDialog(null,
					ResourceStrings.getString(R.string.feedback_warning),
					ResourceStrings.getString(android.R.string.ok),
					ResourceStrings.getString(android.R.string.cancel),
					new FeedbackOkListener(this),
					new FeedbackCancelListener(this));
		}
	}
}
