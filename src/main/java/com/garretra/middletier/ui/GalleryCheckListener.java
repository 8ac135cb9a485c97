/*
 * Keeps the gallery's selection in step with a thumbnail checkbox tap. The checkbox view's id is
 * used as the item position, so the adapter must set it; selectedCount goes up or down by one per
 * tap.
 */
package com.garretra.middletier.ui;

import android.view.View;

class GalleryCheckListener implements View.OnClickListener {
	final GalleryActivity.ThumbAdapter adapter;
	final GalleryActivity.ThumbHolder holder;

	GalleryCheckListener(GalleryActivity.ThumbAdapter adapter, GalleryActivity.ThumbHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View checkBoxView) {
		int position = checkBoxView.getId();
		adapter.activity.selected[position] = holder.checkBox.isChecked();
		if (holder.checkBox.isChecked()) {
			adapter.activity.selectedCount++;
		} else {
			adapter.activity.selectedCount--;
		}
	}
}
