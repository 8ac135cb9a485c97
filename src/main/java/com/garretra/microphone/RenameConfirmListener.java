/*
 * Renames a recording's .wav file in the record directory to the name typed in the rename dialog.
 * If the target already exists, a message names it by putting the typed text in place of xxxxx in
 * the template. Otherwise the file is renamed and the list reloaded. A failed rename shows the
 * illegal-file-name toast instead.
 */
package com.garretra.microphone;

import android.content.DialogInterface;
import android.widget.Toast;

import com.garretra.microphone.common.AppPaths;
import com.garretra.microphone.resources.R;
import com.garretra.middletier.resources.ResourceStrings;
import com.garretra.middletier.ui.MessageDialog;
import com.garretra.middletier.ui.TextInputDialog;

import java.io.File;

class RenameConfirmListener implements DialogInterface.OnClickListener {
	final RenameRecordClickListener parent;
	final TextInputDialog dialog;
	RenameConfirmListener(RenameRecordClickListener thisParent, TextInputDialog thisDialog)
	{
		parent=thisParent;
		dialog=thisDialog;
	}
	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		File oldFile = new File(AppPaths.recordDirectory, parent.fileName + ".wav");
		// The typed text gets .wav appended, so "lecture" becomes lecture.wav.
		File newFile = new File(AppPaths.recordDirectory, dialog.getText() + ".wav");
		if (newFile.exists())
		{
			MessageDialog messageDialog=new MessageDialog(parent.owner.activity);
			messageDialog.showMessage(null, ResourceStrings.getString(R.string.file_name_exists).replace("xxxxx", dialog.getText()),
					ResourceStrings.getString(android.R.string.ok));
		}
		else if (oldFile.renameTo(newFile))
			parent.owner.activity.loadRecordings();
		else
			Toast.makeText(parent.owner.activity, R.string.illegal_file_name, Toast.LENGTH_LONG).show();

	}
}
