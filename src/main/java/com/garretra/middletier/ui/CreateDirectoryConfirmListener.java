/*
 * Creates the named folder inside the picker's current path when the prompt's OK is pressed, then
 * reloads the folder list.
 */
package com.garretra.middletier.ui;

import android.content.DialogInterface;

import java.io.File;

class CreateDirectoryConfirmListener implements DialogInterface.OnClickListener {
	final CreateDirectoryClickListener owner;
	final TextInputDialog inputDialog;

	CreateDirectoryConfirmListener(CreateDirectoryClickListener owner, TextInputDialog inputDialog) {
		this.owner = owner;
		this.inputDialog = inputDialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String name = inputDialog.getText();
		String trimmedName = name.trim();

		// Names that are empty or only whitespace are ignored, and the list is not reloaded.
		if ((trimmedName == null) || (trimmedName.length() == 0))
			return;

		String path = owner.activity.currentPath + "/" + name;
		// Collapses the doubled slash when currentPath already ends in one: "/" plus "Pics" gives
		// "//Pics", which becomes "/Pics".
		path = path.replace("//", "/");

		File newDirectory = new File(path);
		newDirectory.mkdir();

		owner.activity.populateList(owner.activity.currentPath);
	}
}
