/*
 * Closes SelectFileActivity with RESULT_CANCELED and an empty result Intent, so the caller
 * receives no selected path.
 */
package com.garretra.middletier.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class SelectCancelListener implements View.OnClickListener {

	final SelectFileActivity activity;

	SelectCancelListener(SelectFileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		activity.setResult(Activity.RESULT_CANCELED, intent);
		activity.finish();
	}
}
