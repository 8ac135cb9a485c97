/*
 * Deletes the recording named by the parent listener and then reloads the recordings list. For
 * example, "take1" maps to take1.wav in the record directory. The list reloads whether or not the
 * delete succeeded.
 */
package com.garretra.microphone;

import android.content.DialogInterface;

import com.garretra.microphone.common.AppPaths;

import java.io.File;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
	final DeleteRecordClickListener parent;
	DeleteConfirmListener(DeleteRecordClickListener thisParent)
	{
       parent=thisParent;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		File file = new File(AppPaths.recordDirectory, parent.fileName + ".wav");
		file.delete();
		parent.owner.activity.loadRecordings();
	}
}
