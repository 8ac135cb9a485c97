/*
 * Handles OK in DoNotShowAgainDialog. It may store the dialog's preference key as true so the
 * dialog is skipped later, forwards the click to the owner's confirm listener if one is set, and
 * then dismisses the dialog.
 */
package com.garretra.middletier.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.CheckBox;

class DoNotShowAgainClickListener implements DialogInterface.OnClickListener {
	final DoNotShowAgainDialog owner;
	final CheckBox checkBox;
	final SharedPreferences preferences;

	DoNotShowAgainClickListener(DoNotShowAgainDialog owner, CheckBox checkBox, SharedPreferences preferences) {
		this.owner = owner;
		this.checkBox = checkBox;
		this.preferences = preferences;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Normally the key is stored only when the box is ticked. With suppressAlways, any OK
		// press stores it, so the dialog shows at most once.
		if (!owner.suppressAlways) {
			if (checkBox.isChecked()) {
				SharedPreferences.Editor editor = preferences.edit();
				editor.putBoolean(owner.preferenceKey, true);
				editor.commit();
			}
			if (owner.confirmListener != null)
				owner.confirmListener.onClick(dialog, which);
		} else {
			SharedPreferences.Editor editor = preferences.edit();
			editor.putBoolean(owner.preferenceKey, true);
			editor.commit();
			if (owner.confirmListener != null)
				owner.confirmListener.onClick(dialog, which);
		}
		dialog.dismiss();
	}
}
