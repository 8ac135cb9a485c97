/*
 * Accepts the folder picker's current path, checking these cases in order. When writableOnly is
 * set, an unwritable folder only shows a toast. When showNoPhotoWarning is set, a folder for which
 * FileUtils.findExternalRoot returns null gets an OK/Cancel warning whose OK still returns it.
 * Otherwise RESULT_OK is returned with the path under "selectedDirectory" and the picker finishes.
 */
package com.garretra.middletier.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.garretra.middletier.utility.FileUtils;

import java.io.File;

class SelectButtonClickListener implements View.OnClickListener {
	final SelectFolderActivity activity;

	SelectButtonClickListener(SelectFolderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		File file = new File(activity.currentPath);
		if (activity.writableOnly && (!file.canWrite())) {
			Toast.makeText(activity, activity.notWritableMessage, Toast.LENGTH_LONG).show();
		} else if (activity.showNoPhotoWarning && (FileUtils.findExternalRoot(file) == null)) {
			MessageDialogHelper messageDialogHelper = new MessageDialogHelper(activity);
			messageDialogHelper.showOkCancelDialog(null, activity.noPhotoWarningMessage, new OverwriteConfirmListener(this));
		} else {
			Intent result = new Intent();
			result.putExtra("selectedDirectory", activity.currentPath);
			activity.setResult(Activity.RESULT_OK, result);
			activity.finish();
		}
	}
}
