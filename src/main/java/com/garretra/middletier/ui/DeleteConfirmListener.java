/*
 * Starts deleting the selected gallery images when the delete prompt is confirmed, unless a
 * deletion that set blockBack is still running.
 */
package com.garretra.middletier.ui;

import android.content.DialogInterface;

class DeleteConfirmListener implements DialogInterface.OnClickListener {

	final GalleryActivity activity;

	DeleteConfirmListener(GalleryActivity activity) {
		this.activity = activity;

	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		if (!activity.blockBack) {
			new DeleteImagesTask(this).execute();
		}
	}
}
