/*
 * Deletes the gallery's selected images on a background thread, then refreshes the grid.
 * onPreExecute shows the progress bar and sets blockBack, which DeleteConfirmListener checks
 * before starting another run. doInBackground removes each selected image from MediaStore and from
 * storage, then drops it from imageFiles. onPostExecute hides the bar, notifies the adapter and
 * clears blockBack.
 */
package com.garretra.middletier.ui;

import android.content.ContentUris;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.support.v4.provider.DocumentFile;
import android.view.View;

import java.io.File;
import java.util.HashSet;
import java.util.Iterator;

class DeleteImagesTask extends AsyncTask<Void, Integer, Void> {
	final DeleteConfirmListener listener;

	DeleteImagesTask(DeleteConfirmListener listener) {
		this.listener = listener;
	}

	@Override
	protected Void doInBackground(Void... params) {

		// Deleted files are collected here and removed from imageFiles only after the loop. This
		// keeps index i pointing at the same image in both imageFiles and selected while
		// iterating.
		HashSet<File> deletedFiles = new HashSet<File>();

		if (listener.activity.imageFiles != null) {
			for (int i = 0; i < listener.activity.imageFiles.size(); i++) {
				if (listener.activity.selected[i]) {
					String mediaStoreId = listener.activity.findImageId(listener.activity.imageFiles.get(i).getName());

					// findImageId looks the image up by file name. When there is no match, only
					// the file itself is deleted.
					if (mediaStoreId != null) {
						Uri deleteUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Long.parseLong(mediaStoreId));
						listener.activity.getContentResolver().delete(deleteUri, null, null);

					}

					// With useUri the file is looked up by name in documentFile (none when it is
					// gone already). Otherwise it is deleted through File.
					if (listener.activity.useUri) {
						DocumentFile file = listener.activity.documentFile.findFile(listener.activity.imageFiles.get(i).getName());
						if (file != null && file.exists())
							file.delete();
					} else
						listener.activity.imageFiles.get(i).delete();

					deletedFiles.add(listener.activity.imageFiles.get(i));

					listener.activity.selected[i] = false;
				}
			}
		}

		Iterator<File> iterator = deletedFiles.iterator();
		while (iterator.hasNext()) {
			File file = iterator.next();
			listener.activity.imageFiles.remove(file);
		}

		listener.activity.selectedCount = 0;
		// The new array starts all false at the new size. For example, five images with indexes 1
		// and 3 selected leave three images and a boolean[3].
		if (listener.activity.imageFiles.size() != 0)
			listener.activity.selected = new boolean[listener.activity.imageFiles.size()];
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);

		listener.activity.progressBar.setVisibility(View.GONE);
		listener.activity.adapter.notifyDataSetChanged();
		// enable the back button
		listener.activity.blockBack = false;
	}

	@Override
	protected void onPreExecute() {
		listener.activity.progressBar.setVisibility(View.VISIBLE);
		// disable the back button
		listener.activity.blockBack = true;
		super.onPreExecute();
	}
}
