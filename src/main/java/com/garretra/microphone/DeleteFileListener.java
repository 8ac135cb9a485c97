/*
 * Dialog click handler that deletes the file given at construction when the dialog button wired to
 * it is pressed, without checking the button index.
 */
package com.garretra.microphone;

import android.content.DialogInterface;

import java.io.File;

class DeleteFileListener implements DialogInterface.OnClickListener 
{
	final MainActivity activity;
	final File file;
	DeleteFileListener(MainActivity activity, File file)
	{
		this.activity = activity;
		this.file = file;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
		file.delete();
	}
}
