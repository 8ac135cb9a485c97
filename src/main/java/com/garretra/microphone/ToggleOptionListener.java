/*
 * Stores the keep-screen-on setting whenever the watched button changes, using the new checked
 * state as the value.
 */
package com.garretra.microphone;

import android.widget.CompoundButton;

import com.garretra.microphone.common.Settings2;

class ToggleOptionListener implements CompoundButton.OnCheckedChangeListener {
	final SettingsActivity activity;
	ToggleOptionListener(SettingsActivity parent)
	{
		activity=parent;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		Settings2.setKeepScreenOn(isChecked);
	}
}
