/*
 * Opens a tapped gallery thumbnail, whose view id serves as its position in imageFiles. A file
 * that no longer exists only shows a toast. With viewWithDefaultApp, the file is handed to
 * MediaScanner and the activity, as ScanCompletedListener, gets the result. Otherwise the app's
 * image viewer is started with the directory details and the position.
 */
package com.garretra.middletier.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.garretra.middletier.R;
import com.garretra.middletier.resources.ResourceStrings;

import java.io.File;

class GalleryItemClickListener implements View.OnClickListener {

	final GalleryActivity.ThumbAdapter adapter;

	GalleryItemClickListener(GalleryActivity.ThumbAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View thumbView) {
		int position = thumbView.getId();
		if (adapter.activity.viewWithDefaultApp) {
			// scan the file; the activity receives the scan result
			File file = adapter.activity.imageFiles.get(position);
			if (!file.exists()) {
				Toast.makeText(adapter.activity, ResourceStrings.getString(R.string.file_deleted), Toast.LENGTH_LONG).show();
			} else {
				new MediaScanner(adapter.activity, file, adapter.activity);
			}

		} else { // use this application to view the image
			File file = adapter.activity.imageFiles.get(position);
			if (!file.exists()) {
				Toast.makeText(adapter.activity, ResourceStrings.getString(R.string.file_deleted), Toast.LENGTH_LONG).show();
				return;
			}
			try {
				// The viewer class is resolved by name at run time. If it is not present, the
				// exception is only logged and nothing opens.
				Class<?> activityClass = Class.forName("com.garretra.camera.ViewImagesActivity");
				Intent intent = new Intent(adapter.activity, activityClass);
				intent.putExtra("directoryUseUri", adapter.activity.useUri);
				intent.putExtra("directoryUri", adapter.activity.directoryUri);
				intent.putExtra("directory", adapter.activity.directory);
				intent.putExtra("currentItem", position + "");

				adapter.activity.startActivity(intent);

			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
	}
}
