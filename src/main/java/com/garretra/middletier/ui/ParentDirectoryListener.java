/*
 * Moves SelectFileActivity one directory up when the up button is pressed, reloading the list and
 * showing the new path.
 */
package com.garretra.middletier.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import java.io.File;

class ParentDirectoryListener implements View.OnClickListener {

	final SelectFileActivity activity;
	final TextView pathView;
	final ImageButton upButton;
	final Button selectButton;

	ParentDirectoryListener(SelectFileActivity activity, TextView pathView, ImageButton upButton,
			Button selectButton) {
		this.activity = activity;
		this.pathView = pathView;
		this.upButton = upButton;
		this.selectButton = selectButton;
	}

	@Override
	public void onClick(View v) {
		String parent = new File(activity.currentPath).getParent();
		// getParent returns null at the file-system root, so the path stays as it is there, though
		// the select button is still disabled below.
		if (parent != null) {
			activity.currentPath = parent;
			activity.populateList(activity.currentPath);
			pathView.setText(activity.currentPath);
			// Hides the up button once the activity's rootPath is reached; for example, rootPath
			// /sdcard reached from /sdcard/Music.
			if (activity.currentPath.equals(activity.rootPath)) {
				upButton.setVisibility(View.GONE);
			}
		}
		selectButton.setEnabled(false);
	}
}
