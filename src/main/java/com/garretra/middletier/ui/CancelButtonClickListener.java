/*
 * Closes the folder picker without a choice: a tapped cancel button returns RESULT_CANCELED with
 * an empty Intent to the caller and finishes the activity.
 */
package com.garretra.middletier.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class CancelButtonClickListener implements View.OnClickListener {
	final SelectFolderActivity activity;

	CancelButtonClickListener(SelectFolderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent result = new Intent();
		activity.setResult(Activity.RESULT_CANCELED, result);
		activity.finish();
	}
}
