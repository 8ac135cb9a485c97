/*
 * Saves the noise reduction threshold chosen in the radio dialog. The first checked button, in the
 * order 2, 3, 4, 5, 0, decides the stored value; for example, button4 stores 4. With none checked,
 * the stored threshold stays as it was.
 */
package com.garretra.microphone;

import android.content.DialogInterface;
import android.widget.RadioButton;

import com.garretra.microphone.common.Settings2;

class RadioChoiceSaveListener implements DialogInterface.OnClickListener {
	final MicrophoneActivity activity;
	final RadioButton button2;
	final RadioButton button3;
	final RadioButton button4;
	final RadioButton button5;
	final RadioButton button0;
	RadioChoiceSaveListener(MicrophoneActivity parent, RadioButton aButton2, RadioButton aButton3, RadioButton aButton4,
							RadioButton aButton5, RadioButton aButton0)
	{
		activity=parent;
		button2=aButton2;
		button3=aButton3;
		button4=aButton4;
		button5=aButton5;
		button0=aButton0;
	}
	@Override
	public void onClick(DialogInterface dialog, int id) {
		if (button2.isChecked())
			Settings2.setNoiseReductionThreshold(2);
		else if (button3.isChecked())
			Settings2.setNoiseReductionThreshold(3);
		else if (button4.isChecked())
			Settings2.setNoiseReductionThreshold(4);
		else if (button5.isChecked())
			Settings2.setNoiseReductionThreshold(5);
		else if (button0.isChecked())
			Settings2.setNoiseReductionThreshold(0);
		// The static level is refreshed from Settings2 after every click, so it matches the stored
		// value even when nothing changed.
		MicrophoneActivity.noiseReductionLevel = Settings2.getNoiseReductionThreshold();
	}
}
