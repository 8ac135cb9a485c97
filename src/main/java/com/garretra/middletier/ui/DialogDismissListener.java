/*
 * Negative-button handler used by MessageDialogHelper.showButtonsDialog; it takes no action, so
 * only the confirm listener has an effect.
 */
package com.garretra.middletier.ui;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
	final MessageDialogHelper helper;

	DialogDismissListener(MessageDialogHelper helper) {
		this.helper = helper;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// do nothing
	}
}
