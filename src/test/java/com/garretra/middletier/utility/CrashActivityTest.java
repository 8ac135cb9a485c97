/*
 * Opens the crash screen with a stack trace extra and checks that it shows the text, offers it as
 * a mail and closes on exit.
 */
package com.garretra.middletier.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.garretra.middletier.AppResources;
import com.garretra.middletier.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrashActivityTest {
	@Test
	public void showsTheReportAndMailsIt() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CrashActivity.class)
				.putExtra("stacktrace", "java.lang.IllegalStateException: boom");
		CrashActivity activity = Robolectric.buildActivity(CrashActivity.class, intent).setup().get();
		assertEquals("java.lang.IllegalStateException: boom",
				((TextView) activity.findViewById(AppResources.IdRes.txtCrash)).getText().toString());

		activity.findViewById(R.id.btnSend).performClick();
		// The started intent carries the mail intent under EXTRA_INTENT, the way a chooser wraps
		// its target, so that inner intent is the one checked.
		Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto", mail.getData().getScheme());
		// The subject is the package name followed by Crash Report, and the body is the trace
		// exactly as passed in.
		assertEquals(activity.getPackageName() + " Crash Report", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("java.lang.IllegalStateException: boom", mail.getStringExtra(Intent.EXTRA_TEXT));

		activity.findViewById(R.id.btnExit).performClick();
		assertTrue(activity.isFinishing());
	}
}
