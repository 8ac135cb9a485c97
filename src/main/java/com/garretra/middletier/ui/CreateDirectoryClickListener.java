/*
 * Opens the create-directory prompt on a tap. The prompt is a TextInputDialog with a localized
 * title, hint and button labels and empty starting text; its OK creates the folder and its Cancel
 * does nothing.
 */
package com.garretra.middletier.ui;

import android.view.View;

import com.garretra.middletier.R;
import com.garretra.middletier.resources.ResourceStrings;

class CreateDirectoryClickListener implements View.OnClickListener {
	final SelectFolderActivity activity;

	CreateDirectoryClickListener(SelectFolderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		TextInputDialog inputDialog = new TextInputDialog(activity);
		String title = ResourceStrings.getString(R.string.create_directory);
		String hint = ResourceStrings.getString(R.string.enter_directory_name);
		String okButtonText = ResourceStrings.getString(android.R.string.ok);
		String cancelButtonText = ResourceStrings.getString(android.R.string.cancel);
		String text = "";

		// The confirm listener is given this same dialog so it can read the typed name. The
		// watcher strips characters other than letters, digits, '_' and '-'.
		inputDialog.show(title, hint, okButtonText, cancelButtonText, text,

				new CreateDirectoryConfirmListener(this, inputDialog),

				new CreateDirectoryCancelListener(this),

				new NameCharacterWatcher());
	}
}
