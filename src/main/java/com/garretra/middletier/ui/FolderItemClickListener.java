/*
 * Opens a tapped entry in the folder picker. currentPath takes the entry's absolute path whether
 * or not it is a directory. Only for a directory does it update the path label, reload the list
 * and show the up button.
 */
package com.garretra.middletier.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;

import java.io.File;

class FolderItemClickListener implements AdapterView.OnItemClickListener {
	final SelectFolderActivity activity;
	final TextView pathView;
	final ImageButton upButton;

	FolderItemClickListener(SelectFolderActivity activity, TextView pathView, ImageButton upButton) {
		this.activity = activity;
		this.pathView = pathView;
		this.upButton = upButton;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		activity.currentPath = activity.entries.get(position).getAbsolutePath();
		File file = new File(activity.currentPath);
		if (file.isDirectory()) {
			pathView.setText(activity.currentPath);

			activity.populateList(activity.currentPath);
			// The up button becomes visible because a folder was entered below the previous one.
			upButton.setVisibility(View.VISIBLE);
		}
	}
}
