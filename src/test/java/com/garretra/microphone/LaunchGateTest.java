/*
 * Tests EULAActivity's launch gate under Robolectric: the alert shown at start, the licence
 * refusal dialog with its recheck and cancel buttons, and the callback path that opens ProActivity
 * from stored preferences. licenceScreen gives the activity a fresh validator, progress dialog,
 * callback and checker, so each licence case starts from its own objects.
 */
package com.garretra.microphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.garretra.microphone.pro.ProActivity;
import com.garretra.middletier.utility.PrefsHelper;
import com.google.android.vending.licensing.AESObfuscator;
import com.google.android.vending.licensing.LicenseChecker;
import com.google.android.vending.licensing.n;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LaunchGateTest {
	private static final byte[] SALT = new byte[20];

	@Test
	public void startShowsSecurityAlertWhoseOkClosesTheApp() {
		EULAActivity activity = Robolectric.buildActivity(EULAActivity.class).setup().get();
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(alert.isShowing());
		assertNull(shadowOf(activity).getNextStartedActivity());

		alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(activity.isFinishing());
	}

	private EULAActivity licenceScreen() {
		EULAActivity activity = Robolectric.buildActivity(EULAActivity.class).setup().get();
		// Clears the dialogs recorded during setup, such as the start alert, so shownRefusal sees
		// only those raised by the licence check.
		ShadowDialog.reset();
		activity.licenseValidator = new AESObfuscator(SALT, "", Settings.Secure.getString(
				activity.getContentResolver(), Settings.Secure.ANDROID_ID));
		// progressDialog is static on EULAActivity, so it is replaced for each screen instead of
		// being left over from an earlier one.
		EULAActivity.progressDialog = new ProgressDialog(activity, 0);
		activity.licenseCallback = activity.new LicenseResultHandler();
		activity.licenseChecker = new LicenseChecker(activity, new n(activity, activity.licenseValidator),
				"YOUR_BASE64_LICENSE_PUBLIC_KEY");
		return activity;
	}

	/**
	 * Returns the last recorded dialog that is still showing and is not a ProgressDialog, or null
	 * when there is none; the cast assumes any such dialog is an AlertDialog.
	 */
	private static AlertDialog shownRefusal() {
		AlertDialog shown = null;
		for (android.app.Dialog dialog : ShadowDialog.getShownDialogs())
			if (dialog.isShowing() && !(dialog instanceof ProgressDialog))
				shown = (AlertDialog) dialog;
		return shown;
	}

	@Test
	public void refusedLicenceOffersRecheckAndCancel() {
		EULAActivity activity = licenceScreen();
		activity.checkLicense();
		ShadowLooper.idleMainLooper();
		AlertDialog refused = shownRefusal();
		assertTrue(refused.isShowing());
		assertEquals(activity.getString(com.garretra.microphone.resources.R.string.license_check_failed),
				shadowOf(refused).getTitle().toString());
		assertTrue(!EULAActivity.progressDialog.isShowing());

		// The neutral button rechecks: a refusal dialog is showing again afterwards and no screen
		// has been started.
		refused.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		ShadowLooper.idleMainLooper();
		assertNotNull(shownRefusal());
		assertNull(shadowOf(activity).getNextStartedActivity());

		activity = licenceScreen();
		activity.checkLicense();
		ShadowLooper.idleMainLooper();
		shownRefusal().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void storedLicenceOpensTheFullVersionOnlyWhenItsSignatureMatches() {
		EULAActivity activity = licenceScreen();
		PrefsHelper.putPref(activity, "EFgtH&ujm", "data");
		PrefsHelper.putPref(activity, "BT%f#$DFojM", "forged");
		// The value under the second key is not derived from the first, so driving the callback
		// with 291 starts nothing.
		activity.licenseCallback.b(291);
		ShadowLooper.idleMainLooper();
		assertNull(shadowOf(activity).getNextStartedActivity());

		activity = licenceScreen();
		// The first key is not set again and keeps the "data" stored for the screen above; the
		// second key now gets a value computed by this screen's validator from "data" and a fixed
		// string, and with the two in agreement the callback starts ProActivity.
		PrefsHelper.putPref(activity, "BT%f#$DFojM", activity.licenseValidator.a("data", "/OrGa96hllxvnMiLcL5D//MhOyk="));
		activity.licenseCallback.b(291);
		ShadowLooper.idleMainLooper();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertNotNull(started);
		assertEquals(ProActivity.class.getName(), started.getComponent().getClassName());
	}
}
