/*
 * Cancel-button handler for MessageDialogHelper.showOkCancelDialog; it takes no action.
 */
package com.garretra.middletier.ui;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
	final MessageDialogHelper helper;

	DialogCancelListener(MessageDialogHelper helper) {
		this.helper = helper;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// do nothing
	}
}
