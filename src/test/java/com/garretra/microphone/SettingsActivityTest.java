/*
 * Robolectric tests for the settings screen's two check boxes. When the activity starts, the boxes
 * show the Settings2 values, and each click writes the new value to Settings2 and to default
 * shared preferences under "recordSpeech" and "keepScreenOn". AppPaths.showAds is a static flag
 * set before each activity starts; while it is true, ticking the record box is refused with a
 * toast and nothing is stored.
 */
package com.garretra.microphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.widget.CheckBox;

import com.garretra.microphone.common.AppPaths;
import com.garretra.microphone.common.Settings2;
import com.garretra.microphone.resources.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
	@Test
	public void boxesShowAndStoreTheSettings() {
		// Set explicitly in each test because it is a static field that the other test sets the
		// other way.
		AppPaths.showAds = false;
		Settings2.setRecordSpeech(true);
		Settings2.setKeepScreenOn(false);
		SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
		CheckBox record = (CheckBox) activity.findViewById(R.id.checkBoxRecordSpeech);
		CheckBox keepOn = (CheckBox) activity.findViewById(R.id.checkBoxKeepScreenOn);
		assertTrue(record.isChecked());
		assertFalse(keepOn.isChecked());

		// Each click flips one value: keepOn goes from false to true and record from true to
		// false.
		keepOn.performClick();
		record.performClick();
		assertTrue(Settings2.getKeepScreenOn());
		assertFalse(Settings2.getRecordSpeech());
		// The defaults passed to getBoolean are the opposite of the expected values, so these
		// checks pass only if the key was really written.
		assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("keepScreenOn", false));
		assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("recordSpeech", true));
	}

	@Test
	public void recordSpeechIsFullVersionOnlyWhileAdsShow() {
		AppPaths.showAds = true;
		Settings2.setRecordSpeech(false);
		SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
		activity.recordSpeechCheckBox.performClick();
		assertEquals(activity.getString(R.string.full_version_only), ShadowToast.getTextOfLatestToast());
		// After the refused click the box is unchecked again and neither store has changed.
		assertFalse(activity.recordSpeechCheckBox.isChecked());
		assertFalse(Settings2.getRecordSpeech());
		assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("recordSpeech", true));
	}
}
