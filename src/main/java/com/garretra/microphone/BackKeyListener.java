/*
 * Dialog key listener that finishes the parent EULA activity on any key event.
 */
package com.garretra.microphone;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BackKeyListener implements DialogInterface.OnKeyListener {
	final EULAActivity activity;
	BackKeyListener(EULAActivity parent)
	{
		activity=parent;
	}
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// Key code and action are not checked, so any key, whether pressed or released, ends the
		// activity.
		activity.finish();
		// Returning true marks the key as consumed.
		return true;
	}
}
