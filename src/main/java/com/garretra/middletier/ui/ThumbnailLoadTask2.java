/*
 * Loads one gallery thumbnail off the UI thread and places it in the holder's image view.
 * doInBackground takes the holder from the first parameter. It either loads the cached thumbnail
 * from the activity's cacheDir or decodes the image and caches the result. onPostExecute then sets
 * the bitmap on the UI thread.
 */
package com.garretra.middletier.ui;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.garretra.middletier.utility.DebugLog;
import com.garretra.middletier.utility.DisplayUtils;
import com.garretra.middletier.utility.FileUtils;

import java.io.File;

class ThumbnailLoadTask2 extends AsyncTask {
	private GalleryActivity.ThumbHolder currentItem;
	final GalleryActivity.ThumbAdapter adapter;

	ThumbnailLoadTask2(GalleryActivity.ThumbAdapter adapter) {
		this.adapter = adapter;

	}

	@Override
	protected Object doInBackground(Object[] params) {
		return loadThumbnail((GalleryActivity.ThumbHolder) params[0]);
	}

	@Override
	protected void onPostExecute(Object result) {
		showThumbnail((Bitmap) result);
	}

	protected Bitmap loadThumbnail(GalleryActivity.ThumbHolder... thumbHolder) {
		// currentItem is stored here on the background thread and read again in showThumbnail, so
		// one task instance serves one holder.
		currentItem = thumbHolder[0];
		// The cache file is named after the image file only, placed inside cacheDir.
		File thumb = new File(adapter.activity.cacheDir, adapter.activity.imageFiles.get(currentItem.position).getName());

		// Use the cached thumbnail if there is one, otherwise create and cache it
		Bitmap thumbImage = null;
		if (thumb.exists()) {
			thumbImage = FileUtils.loadBitmap(thumb.getAbsolutePath());
		} else {

			thumbImage = DisplayUtils.decodeThumbnail(adapter.activity.imageFiles.get(currentItem.position).getAbsolutePath(), adapter.activity.thumbSize);
			// Writing the decoded thumbnail means later loads of the same name take the exists
			// branch above.
			FileUtils.saveBitmap(thumb.getAbsolutePath(), thumbImage, 60);
			DebugLog.logError(GalleryActivity.TAG, "Thumbnail created for " + thumb.getAbsolutePath());

		}
		return thumbImage;
	}

	protected void showThumbnail(Bitmap thumbImage) {
		super.onPostExecute(thumbImage);
		// A null bitmap leaves whatever the view already shows unchanged.
		if (thumbImage != null) {
			currentItem.thumbImage.setImageBitmap(thumbImage);
		}
	}
}
