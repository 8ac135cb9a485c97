/*
 * Loads a folder-picker row's thumbnail off the UI thread. doInBackground keeps the passed holder,
 * loads the bitmap for the entry at holder.position, and scales images narrower than iconSize up
 * to an iconSize square. onPostExecute then sets the bitmap on holder.icon. Any exception is
 * logged, and a null result leaves the icon unchanged.
 */
package com.garretra.middletier.ui;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.garretra.middletier.utility.FileUtils;

import java.io.File;

class ThumbnailLoadTask extends AsyncTask<SelectFolderActivity.FolderHolder, Integer, Bitmap> {
	private SelectFolderActivity.FolderHolder holder;
	final SelectFolderActivity.FolderAdapter owner;

	ThumbnailLoadTask(SelectFolderActivity.FolderAdapter owner) {
		this.owner = owner;
	}

	@Override
	protected Bitmap doInBackground(SelectFolderActivity.FolderHolder... params) {
		holder = params[0];
		Bitmap bitmap = null;
		try {
			File item = owner.activity.entries.get(holder.position);
			bitmap = FileUtils.loadBitmap(owner.activity.getContentResolver(), item.getAbsolutePath());
			if (bitmap.getWidth() < SelectFolderActivity.iconSize) {
				bitmap = Bitmap.createScaledBitmap(bitmap, SelectFolderActivity.iconSize, SelectFolderActivity.iconSize, false);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		super.onPostExecute(bitmap);
		if (bitmap != null) {
			holder.icon.setImageBitmap(bitmap);
		}
	}
}
