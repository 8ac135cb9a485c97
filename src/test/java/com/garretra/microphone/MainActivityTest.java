/*
 * Drives MainActivity under Robolectric by calling the app's own menu adapter, item click
 * listener, permission callback, EULA manager and error report listeners directly, then checks the
 * screen, dialog or file change each one produces. setUp clears recorded alert dialogs after the
 * activity starts, so a test sees only its own. tearDown resets the static AppPaths.showAds flag,
 * which changes the menu's row count for every later test.
 */
package com.garretra.microphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garretra.microphone.common.AppPaths;
import com.garretra.microphone.common.Fonts;
import com.garretra.microphone.resources.R;
import com.garretra.middletier.ui.EulaManager;
import com.garretra.middletier.utility.ErrorLogHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileWriter;

/**
 * MainActivity's parts behind the launch gate, driven from the activity and the listeners that
 * the app itself creates.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private MainActivity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ShadowAlertDialog.reset();
	}

	@After
	public void tearDown() {
		AppPaths.showAds = false;
	}

	private void grantAll() {
		ShadowApplication app = shadowOf(activity.getApplication());
		// Grants the audio and storage permissions the menu checks; before this, a row click is
		// turned into a permission request.
		app.grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS,
				Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
	}

	private Intent clickRow(int position) {
		// Calls the listener directly with null views, passing the position also as the row id,
		// and returns the next started intent, or null when the click started nothing.
		new MainMenuItemClickListener(activity).onItemClick(null, null, position, position);
		return shadowOf(activity).getNextStartedActivity();
	}

	private void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void menuRowsShowNamesAndIconsWithUpgradeOnlyWithAds() {
		MainActivity.MenuAdapter adapter = activity.new MenuAdapter();
		assertEquals(5, adapter.getCount());
		TextView name = adapter.getView(1, null, new FrameLayout(activity)).findViewById(R.id.textViewName);
		assertEquals(activity.getString(R.string.saved_speech), name.getText().toString());
		assertSame(Fonts.futuraFont, name.getTypeface());
		ImageView icon = adapter.getView(1, null, new FrameLayout(activity)).findViewById(R.id.imageMenu);
		assertEquals(R.drawable.ic_saved_speech, shadowOf(icon.getDrawable()).getCreatedFromResId());

		AppPaths.showAds = true;
		// The count follows the flag each time it is read: the same adapter goes from 5 to 6 rows
		// without being rebuilt.
		assertEquals(6, adapter.getCount());
		name = adapter.getView(5, null, new FrameLayout(activity)).findViewById(R.id.textViewName);
		assertEquals(activity.getString(R.string.upgrade), name.getText().toString());
	}

	@Test
	public void microphoneRowAsksPermissionsFirstThenOpensGuideOnceThenMicrophone() {
		// Without permissions, the first click requests them with code 200 and records that the
		// microphone row was tapped.
		assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", clickRow(0).getAction());
		assertTrue(activity.microphoneMode);
		assertEquals(200, shadowOf(activity).getLastRequestedPermission().requestCode);

		grantAll();
		// With permissions granted and the guide not yet seen, the microphone row opens the
		// guide's first page with the start-microphone extra set.
		Intent guide = clickRow(0);
		assertEquals(UserGuidePage1Activity.class.getName(), guide.getComponent().getClassName());
		assertTrue(guide.getBooleanExtra("SHOW_START_MICROPHONE_BUTTON", false));

		// Marking the guide as seen in the default preferences makes the same row open
		// MicrophoneActivity directly.
		PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("USER_GUIDE_KEY", true).commit();
		assertEquals(MicrophoneActivity.class.getName(), clickRow(0).getComponent().getClassName());
	}

	@Test
	public void otherRowsOpenTheirScreensAndTheMarket() {
		grantAll();
		assertEquals(SavedSpeechActivity.class.getName(), clickRow(1).getComponent().getClassName());
		Intent guide = clickRow(2);
		assertEquals(UserGuidePage1Activity.class.getName(), guide.getComponent().getClassName());
		assertFalse(guide.hasExtra("SHOW_START_MICROPHONE_BUTTON"));
		assertEquals(SettingsActivity.class.getName(), clickRow(3).getComponent().getClassName());
		assertEquals(AboutUsActivity.class.getName(), clickRow(4).getComponent().getClassName());
		// The listener is called with position 5 directly, so the upgrade row's market link is
		// reached whatever the adapter's row count is.
		assertEquals("market://details?id=com.garretra.microphone.pro", clickRow(5).getDataString());
	}

	@Test
	public void grantedPermissionsContinueToTheTappedRow() {
		// Tapping row 1 without permissions triggers a request and leaves microphoneMode false;
		// the grant result below then continues to that same row, while a denied one starts
		// nothing.
		clickRow(1);
		assertFalse(activity.microphoneMode);
		grantAll();
		activity.onRequestPermissionsResult(200, new String[] { Manifest.permission.RECORD_AUDIO },
				new int[] { PackageManager.PERMISSION_GRANTED });
		assertEquals(SavedSpeechActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		activity.onRequestPermissionsResult(200, new String[] { Manifest.permission.RECORD_AUDIO },
				new int[] { PackageManager.PERMISSION_DENIED });
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void eulaIsShownUntilAcceptedAndCancelCloses() {
		new EulaManager(activity).showEula();
		AlertDialog eula = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(eula.isShowing());
		click(eula, DialogInterface.BUTTON_POSITIVE);
		assertFalse(new EulaManager(activity).needsAcceptance());

		// Cleared so that a null latest dialog proves the second showEula showed nothing once the
		// EULA was accepted.
		ShadowAlertDialog.reset();
		new EulaManager(activity).showEula();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		MainActivity other = Robolectric.buildActivity(MainActivity.class).setup().get();
		// A second activity with cleared default preferences has no stored acceptance, so the EULA
		// shows again there, and its negative button finishes that activity.
		PreferenceManager.getDefaultSharedPreferences(other).edit().clear().commit();
		new EulaManager(other).showEula();
		click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
		assertTrue(other.isFinishing());
	}

	@Test
	public void errorReportIsMailedThenDeletedOrJustDeleted() throws Exception {
		// The report is written at the path ErrorLogHandler gives, with a CRLF line break in its
		// text.
		File report = ErrorLogHandler.getErrorFile(activity);
		FileWriter writer = new FileWriter(report);
		writer.write("java.lang.IllegalStateException: boom\r\n    at Somewhere");
		writer.close();

		new ErrorReportListener(activity, report).onClick(null, DialogInterface.BUTTON_POSITIVE);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("admin@support.example", mail.getData().getSchemeSpecificPart());
		// The mailed body begins with the first line ending in a plain newline, so the CRLF from
		// the file is not passed through as is.
		assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("java.lang.IllegalStateException: boom\n"));
		assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).startsWith(activity.getPackageName() + " "));
		assertFalse(report.exists());

		new FileWriter(report).close();
		new DeleteFileListener(activity, report).onClick(null, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(report.exists());
	}
}
