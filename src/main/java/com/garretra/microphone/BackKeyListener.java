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
	public boolean onKey(DialogInterface arg0, int arg1, KeyEvent arg2) {
		// Any key, not only back, closes the activity, and the event is consumed.
		activity.finish();
		return true;
	}
}
