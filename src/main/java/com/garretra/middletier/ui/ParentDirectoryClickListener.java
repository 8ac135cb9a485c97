/*
 * Moves the folder picker one level up when the up button is tapped, reloading the list and path
 * label for the parent. At the filesystem root, getParent returns null and nothing happens.
 */
package com.garretra.middletier.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import java.io.File;

class ParentDirectoryClickListener implements View.OnClickListener {
	final SelectFolderActivity activity;
	final TextView pathView;
	final ImageButton upButton;

	ParentDirectoryClickListener(SelectFolderActivity activity, TextView pathView, ImageButton upButton) {
		this.activity = activity;
		this.pathView = pathView;
		this.upButton = upButton;
	}

	@Override
	public void onClick(View v) {
		String upPath = new File(activity.currentPath).getParent();
		if (upPath != null) {
			activity.currentPath = upPath;
			activity.populateList(activity.currentPath);
			pathView.setText(activity.currentPath);
			// With external cards allowed, the button stays visible; otherwise it is hidden only
			// on reaching rootPath.
			if (activity.allowExternalSdCard) {
				upButton.setVisibility(View.VISIBLE);
			} else if (activity.currentPath.equals(activity.rootPath)) {
				upButton.setVisibility(View.GONE);
			}
		}
	}
}
