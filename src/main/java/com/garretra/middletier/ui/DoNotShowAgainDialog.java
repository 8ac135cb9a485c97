/*
 * Shows a one-off informational dialog whose suppression is remembered in the default
 * SharedPreferences under preferenceKey. show does nothing once that key is true. Otherwise it
 * builds an AlertDialog with a "do not show again" checkbox and an OK button handled by
 * DoNotShowAgainClickListener, which reads suppressAlways, confirmListener and preferenceKey from
 * this object. Set the message before calling show.
 */
package com.garretra.middletier.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;

import com.garretra.middletier.R;
import com.garretra.middletier.utility.DialogUtils;

public class DoNotShowAgainDialog {

	private Context context;
	private String title;
	private String message;
	/**
	 * When true, the checkbox is not displayed and pressing OK suppresses the dialog permanently.
	 */
	boolean suppressAlways = false;
	DialogInterface.OnClickListener confirmListener = null;
	String preferenceKey;

	public DoNotShowAgainDialog(String preferenceKey, Context context, boolean suppressAlways) {
		this.preferenceKey = preferenceKey;
		this.context = context;
		this.suppressAlways = suppressAlways;
	}

	/**
	 * cancelable decides whether the dialog can be cancelled without pressing OK.
	 */
	public void show(boolean cancelable) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		if (!sharedPreferences.getBoolean(preferenceKey, false)) {
			View layout = View.inflate(context, R.layout.do_not_show_again, null);
			final CheckBox checkBox = (CheckBox) layout.findViewById(R.id.checkBoxDoNotShowAgain);
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setTitle(title);
			builder.setMessage(message);
			builder.setCancelable(cancelable);
			// The checkbox is inflated even when hidden, because the click listener's constructor
			// always takes it.
			if (!suppressAlways)
				builder.setView(layout);
			builder.setPositiveButton("OK", new DoNotShowAgainClickListener(this, checkBox, sharedPreferences));
			AlertDialog alert = builder.create();
			alert.show();
			DialogUtils.applyButtonColor(alert, context.getResources().getColor(R.color.emerald_color));
		}
	}

	public void setMessage(String message) {
		this.message = message;
	}

}
