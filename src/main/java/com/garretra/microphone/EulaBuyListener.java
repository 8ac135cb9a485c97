package com.garretra.microphone;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the full version's market page (the web page when no app handles market:) and closes the
 * activity, whose licence dialog is gone.
 */
class EulaBuyListener implements DialogInterface.OnClickListener {
	final EULAActivity activity;
	EulaBuyListener(EULAActivity parent)
	{
		activity=parent;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=com.garretra.microphone.pro")));
		} catch (ActivityNotFoundException e) {
			activity.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://play.google.com/store/apps/details?id=com.garretra.microphone.pro")));
		}
		activity.finish();
	}
}
