/*
 * Per-row rename action in the saved recordings list. A click opens a text input dialog, passing
 * the current name without .wav and a ForbiddenCharacterWatcher. OK goes to RenameConfirmListener,
 * which also gets the dialog so it can read the typed name. Cancel goes to RenameCancelListener.
 */
package com.garretra.microphone;

import android.view.View;
import android.view.View.OnClickListener;

import com.garretra.microphone.resources.R;
import com.garretra.middletier.resources.ResourceStrings;
import com.garretra.middletier.ui.ForbiddenCharacterWatcher;
import com.garretra.middletier.ui.TextInputDialog;

class RenameRecordClickListener implements OnClickListener {
	final SavedSpeechActivity.RecordingsAdapter owner;
	final String fileName;
	RenameRecordClickListener(SavedSpeechActivity.RecordingsAdapter parent, String name)
	{
		owner=parent;
		fileName=name;
	}

	@Override
	public void onClick(View v) {
		TextInputDialog textDialog = new TextInputDialog(owner.activity);
		textDialog.show(ResourceStrings.getString(R.string.rename),
				null,
				ResourceStrings.getString(android.R.string.ok),
				ResourceStrings.getString(android.R.string.cancel),
				fileName,
				new RenameConfirmListener(this, textDialog),
				new RenameCancelListener(this),
				new ForbiddenCharacterWatcher());
	}
}
