/*
 * Opens the refusal dialog on EULAActivity directly by its id and presses its positive button,
 * then checks that the activity starts a market view intent for the full version and finishes.
 */
package com.garretra.microphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class EulaBuyListenerTest {
	@Test
	public void buyOpensTheFullVersionAndCloses() {
		EULAActivity activity = Robolectric.setupActivity(EULAActivity.class);
		// The dialog the licence result shows on a refusal.
		activity.showDialog(291);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The click's effects may be posted to the main looper, so it is drained before the
		// started intent and the finishing flag are read.
		ShadowLooper.idleMainLooper();
		Intent market = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.garretra.microphone.pro", market.getDataString());
		assertTrue(activity.isFinishing());
	}
}
