/*
 * Per-row delete action in the saved recordings list. A click asks for confirmation in a yes/no
 * dialog, and the yes button's DeleteConfirmListener performs the delete.
 */
package com.garretra.microphone;

import android.view.View;
import android.view.View.OnClickListener;

import com.garretra.microphone.resources.R;
import com.garretra.middletier.resources.ResourceStrings;
import com.garretra.middletier.ui.MessageDialogHelper;

class DeleteRecordClickListener implements OnClickListener {
	final SavedSpeechActivity.RecordingsAdapter owner;
	final String fileName;
	DeleteRecordClickListener(SavedSpeechActivity.RecordingsAdapter parent, String name)
	{
		owner=parent;
		// The name is kept without the .wav extension, because DeleteConfirmListener appends it.
		fileName=name;
	}
	@Override
	public void onClick(View v) {
		MessageDialogHelper dialog=new MessageDialogHelper(owner.activity);
		// Passing this lets the confirm listener read fileName and reach the activity through
		// owner.
		dialog.showButtonsDialog(null, ResourceStrings.getString(R.string.delete_record),
				ResourceStrings.getString(R.string.yes),
				ResourceStrings.getString(R.string.no),
				new DeleteConfirmListener(this));
	}
}
