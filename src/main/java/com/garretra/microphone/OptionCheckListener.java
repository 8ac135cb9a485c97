/*
 * Saves the record-speech setting when its checkbox changes. When AppPaths.showAds is set, turning
 * the option on is refused: a toast explains the limit, the box is unchecked and false is stored.
 */
package com.garretra.microphone;

import android.widget.CompoundButton;
import android.widget.Toast;

import com.garretra.microphone.common.AppPaths;
import com.garretra.microphone.common.Settings2;
import com.garretra.microphone.resources.R;

class OptionCheckListener implements CompoundButton.OnCheckedChangeListener {
	final SettingsActivity activity;
	OptionCheckListener(SettingsActivity parent)
	{
	  activity=parent;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (AppPaths.showAds && isChecked) {
			Toast.makeText(activity, R.string.full_version_only, Toast.LENGTH_LONG).show();
			activity.recordSpeechCheckBox.setChecked(false);
			Settings2.setRecordSpeech(false);
		} else
			Settings2.setRecordSpeech(isChecked);
	}
}
