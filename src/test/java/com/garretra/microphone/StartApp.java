/*
 * Prints the visible text of whatever the launcher screen shows. The launch intent is resolved
 * through the package manager, and the resolved activity class is built with that intent through
 * create, start and resume. The main looper is then idled so posted work, such as a dialog,
 * appears. Finally the window's view tree, and that of any dialog still showing, is walked depth
 * first and printed.
 */
package com.garretra.microphone;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app with Robolectric as the host: the launcher activity is taken from the manifest,
 * and what the screen then shows is printed. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// setPackage limits resolution to this app, so only a MAIN/LAUNCHER activity declared in
		// its own manifest can match.
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(context.getPackageName());
		ResolveInfo launcher = context.getPackageManager().resolveActivity(launch, 0);
		Activity activity = Robolectric.buildActivity(
				Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
		ShadowLooper.idleMainLooper();
		System.out.println("== Screen: " + activity.getClass().getSimpleName());
		print(activity.getWindow().getDecorView());
		// The latest dialog may already be dismissed, so isShowing is checked before it is
		// printed.
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("== Dialog over it:");
			print(dialog.getWindow().getDecorView());
		}
	}

	/**
	 * Depth-first walk that skips a non-visible view along with its whole subtree. It prints only
	 * TextViews and their subclasses, such as buttons, that have non-empty text, one line each
	 * with two spaces of indent.
	 */
	private static void print(View view) {
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}
