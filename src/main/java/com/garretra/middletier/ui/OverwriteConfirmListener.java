/*
 * Confirms the current folder despite the picker's warning. It returns RESULT_OK with the path
 * under "selectedDirectory" and closes the picker, as SelectButtonClickListener does when no
 * warning is shown.
 */
package com.garretra.middletier.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

class OverwriteConfirmListener implements DialogInterface.OnClickListener {
	final SelectButtonClickListener owner;

	OverwriteConfirmListener(SelectButtonClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent result = new Intent();
		result.putExtra("selectedDirectory", owner.activity.currentPath);
		owner.activity.setResult(Activity.RESULT_OK, result);
		owner.activity.finish();
	}
}
