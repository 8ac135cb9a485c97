/*
 * Declining the agreement finishes the hosting activity; the dialog is not cancelable, so
 * accepting is the only other exit.
 */
package com.garretra.middletier.ui;

import android.content.DialogInterface;

class EulaCancelListener implements DialogInterface.OnClickListener {
	final EulaManager manager;

	EulaCancelListener(EulaManager manager) {
		this.manager = manager;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		manager.activity.finish();
	}
}
