/*
 * Gates an activity behind a one-time license agreement. needsAcceptance reads a boolean flag from
 * the default SharedPreferences. showEula returns early when that flag is set; otherwise it shows
 * a non-cancelable dialog with the agreement text. There, OK stores the flag and notifies listener
 * through EulaAcceptListener, while Cancel finishes activity through EulaCancelListener.
 */
package com.garretra.middletier.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.garretra.middletier.R;
import com.garretra.middletier.resources.ResourceStrings;
import com.garretra.middletier.utility.DialogUtils;
import com.garretra.middletier.utility.DisplayUtils;
import com.garretra.middletier.utility.FileUtils;

public class EulaManager {
	EulaListener listener;
	private String keyPrefix = "eula_";
	/**
	 * Changing the suffix creates a key that no user has stored yet, so everyone is asked to
	 * accept again.
	 */
	final String acceptedKey = keyPrefix + "20130601";
	Activity activity;

	public EulaManager(Activity activity) {
		this.activity = activity;
	}

	public boolean needsAcceptance() {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
		boolean accepted = sharedPreferences.getBoolean(acceptedKey, false);

		return !accepted;
	}

	public void showEula() {
		if (!needsAcceptance())
			return;

		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
		// The raw resource holds HTML: fromHtml renders it, and LinkMovementMethod makes its links
		// tappable.
		String eulaText = FileUtils.readRawText(activity, R.raw.eula2);

		TextView EULATextView = new TextView(activity);
		EULATextView.setText(Html.fromHtml(eulaText));
		EULATextView.setMovementMethod(LinkMovementMethod.getInstance());
		EULATextView.setClickable(true);

		int padding = (int) DisplayUtils.dpToPx(10.0F, activity);
		// Ten density-independent pixels on the left, top and right, doubled at the bottom.
		EULATextView.setPadding(padding, padding, padding, 2 * padding);

		AlertDialog alertDialog = new AlertDialog.Builder(activity).setTitle(ResourceStrings.getString(R.string.welcome)).setCancelable(false).setView(EULATextView).setPositiveButton(ResourceStrings.getString(android.R.string.ok), new EulaAcceptListener(this, sharedPreferences)).setNegativeButton(ResourceStrings.getString(android.R.string.cancel), new EulaCancelListener(this)).create();

		alertDialog.show();

		DialogUtils.applyButtonColor(alertDialog, activity.getResources().getColor(R.color.emerald_color));
	}
}
