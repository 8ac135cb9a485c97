/*
 * Records license acceptance when OK is pressed. It stores the manager's acceptedKey as true, so
 * needsAcceptance returns false afterwards, dismisses the dialog, and then notifies the manager's
 * listener if one is set.
 */
package com.garretra.middletier.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;

class EulaAcceptListener implements DialogInterface.OnClickListener {
	final EulaManager manager;
	final SharedPreferences preferences;

	EulaAcceptListener(EulaManager manager, SharedPreferences preferences) {
		this.manager = manager;
		this.preferences = preferences;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(manager.acceptedKey, true);
		editor.commit();
		dialog.dismiss();
		if (manager.listener != null)
			manager.listener.onAccepted();
	}
}
