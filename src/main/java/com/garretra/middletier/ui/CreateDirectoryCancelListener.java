/*
 * Negative-button handler for the create-directory dialog; it takes no action, so cancelling
 * leaves the folder list unchanged.
 */
package com.garretra.middletier.ui;

import android.content.DialogInterface;

class CreateDirectoryCancelListener implements DialogInterface.OnClickListener {
	final CreateDirectoryClickListener owner;

	CreateDirectoryCancelListener(CreateDirectoryClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Nothing to do
	}
}
