/*
 * Returns the current file's absolute path to the caller under EXTRA_SELECTED_FILE with RESULT_OK,
 * then finishes SelectFileActivity.
 */
package com.garretra.middletier.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class SelectConfirmListener implements View.OnClickListener {

	final SelectFileActivity activity;

	SelectConfirmListener(SelectFileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		// currentFile has to be set here; FileItemClickListener enables the select button only
		// after a file is tapped.
		intent.putExtra(SelectFileActivity.EXTRA_SELECTED_FILE, activity.currentFile.getAbsolutePath());
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
