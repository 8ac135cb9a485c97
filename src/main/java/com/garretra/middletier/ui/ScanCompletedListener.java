/*
 * Receives a finished media scan's file path and its content Uri.
 */
package com.garretra.middletier.ui;

import android.net.Uri;

public interface ScanCompletedListener {
	public void onFileScanned(String path, Uri uri);
}
