/*
 * Handles a tap on an entry of SelectFileActivity's file list and writes the chosen file and path
 * straight into the activity's fields. Tapping a directory descends into it, reloads the list and
 * shows the up button. Tapping a file only shows its path and enables the select button.
 */
package com.garretra.middletier.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

class FileItemClickListener implements AdapterView.OnItemClickListener {

	final SelectFileActivity activity;
	final TextView pathView;
	final ImageButton upButton;
	final Button selectButton;

	FileItemClickListener(SelectFileActivity activity, TextView pathView, ImageButton upButton,
			Button selectButton) {
		this.activity = activity;
		this.pathView = pathView;
		this.upButton = upButton;
		this.selectButton = selectButton;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes activity.files, so that list has to be in the same order as the rows on
		// screen.
		activity.currentFile = activity.files.get(position);
		if (activity.currentFile.isDirectory()) {
			activity.currentPath = activity.currentFile.getAbsolutePath();
			pathView.setText(activity.currentPath);
			activity.populateList(activity.currentPath);
			upButton.setVisibility(View.VISIBLE);
			selectButton.setEnabled(false);
		} else {
			pathView.setText(activity.currentFile.getAbsolutePath());
			selectButton.setEnabled(true);
		}
	}
}
