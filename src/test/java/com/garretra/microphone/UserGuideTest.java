/*
 * Robolectric tests of the three user guide pages, chained through intents. Each page is built
 * from an intent, its button is pressed, and the intent it started is passed to the next page. The
 * extras "SHOW_START_MICROPHONE_BUTTON" and "FINISH_ON_BUTTON_PRESSED" decide where the last page
 * leads and whether pages finish. Creating page 3 stores "USER_GUIDE_KEY" as true in default
 * shared preferences.
 */
package com.garretra.microphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.Button;

import com.garretra.microphone.resources.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserGuideTest {
	/**
	 * Reads the flag with false as the default, so it is true only once a page has written it.
	 */
	private static boolean guideRead() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getBoolean("USER_GUIDE_KEY", false);
	}

	/** Opens the page with the intent, presses its button and returns the intent it started. */
	private static Intent press(Class<? extends Activity> page, Intent intent, int buttonId, boolean finishes) {
		// setup runs create, start and resume, so the page is fully shown before its button is
		// clicked.
		Activity activity = Robolectric.buildActivity(page, intent).setup().get();
		activity.findViewById(buttonId).performClick();
		assertEquals(finishes, activity.isFinishing());
		// Returns null when the press started nothing, which the last test relies on.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void guideBeforeTheMicrophoneRunsToTheMicrophoneAndIsMarkedRead() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserGuidePage1Activity.class)
				.putExtra("SHOW_START_MICROPHONE_BUTTON", true).putExtra("FINISH_ON_BUTTON_PRESSED", true);
		// Each returned intent carries the extras on to the next page; pages 1 and 2 finish
		// because the finish extra is true.
		intent = press(UserGuidePage1Activity.class, intent, R.id.buttonNext, true);
		assertEquals(UserGuidePage2Activity.class.getName(), intent.getComponent().getClassName());
		intent = press(UserGuidePage2Activity.class, intent, R.id.buttonNext, true);
		assertEquals(UserGuidePage3Activity.class.getName(), intent.getComponent().getClassName());
		// Still unread after two pages, because only page 3 writes the flag.
		assertFalse(guideRead());

		UserGuidePage3Activity page3 = Robolectric.buildActivity(UserGuidePage3Activity.class, intent).setup().get();
		// Already set just by creating page 3, before any button is pressed.
		assertTrue(guideRead());
		Button done = (Button) page3.findViewById(R.id.buttonDone);
		// With the microphone extra, the done button shows the start-microphone label and its
		// press opens MicrophoneActivity.
		assertEquals(page3.getString(R.string.guide_start_microphone), done.getText().toString());
		done.performClick();
		assertTrue(page3.isFinishing());
		assertEquals(MicrophoneActivity.class.getName(), shadowOf(page3).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void guideEndsWhereItsExtrasSay() {
		Intent fromMenu = new Intent(RuntimeEnvironment.getApplication(), UserGuidePage1Activity.class);
		// Without the finish extra the pages stay open under the next one.
		Intent next = press(UserGuidePage1Activity.class, fromMenu, R.id.buttonNext, false);
		// The default passed here is true, so this check passes only if the next intent really
		// carries the flag as false.
		assertFalse(next.getBooleanExtra("FINISH_ON_BUTTON_PRESSED", true));

		Intent last = new Intent(RuntimeEnvironment.getApplication(), UserGuidePage3Activity.class);
		// Without extras the last page returns to MainActivity; with only the finish extra added
		// to the same intent, it just finishes and starts nothing.
		assertEquals(MainActivity.class.getName(), press(UserGuidePage3Activity.class, last, R.id.buttonDone, true).getComponent().getClassName());
		last.putExtra("FINISH_ON_BUTTON_PRESSED", true);
		assertNull(press(UserGuidePage3Activity.class, last, R.id.buttonDone, true));
	}
}
