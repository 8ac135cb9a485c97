package com.garretra.microphone;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CheckBox;

import com.garretra.microphone.common.Settings2;
import com.garretra.microphone.resources.R;

/**
 * Shows the stored options; the listeners are set after the boxes take the stored values, so
 * opening the screen stores nothing.
 */
public class SettingsActivity extends Activity {
	CheckBox recordSpeechCheckBox;
	private CheckBox keepScreenOnCheckBox;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);

		recordSpeechCheckBox = (CheckBox) findViewById(R.id.checkBoxRecordSpeech);
		recordSpeechCheckBox.setChecked(Settings2.getRecordSpeech());
		recordSpeechCheckBox.setOnCheckedChangeListener(new OptionCheckListener(this));

		keepScreenOnCheckBox = (CheckBox) findViewById(R.id.checkBoxKeepScreenOn);
		keepScreenOnCheckBox.setChecked(Settings2.getKeepScreenOn());
		keepScreenOnCheckBox.setOnCheckedChangeListener(new ToggleOptionListener(this));
	}
}
