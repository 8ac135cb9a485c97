/*
 * Runs a media scan of one file and reports the result. Construction connects to the media scanner
 * at once. Once connected, onMediaScannerConnected scans the file, and onScanCompleted passes the
 * path and content Uri to the listener, unless cancelled or no listener was given, then
 * disconnects.
 */
package com.garretra.middletier.ui;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

public class MediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {

	private Context context;
	private MediaScannerConnection connection;
	private File file;
	private boolean scanning;
	private boolean cancelled = false;
	private ScanCompletedListener listener;

	public MediaScanner(Context context, File file, ScanCompletedListener listener) {
		this.file = file;
		this.context = context;
		this.connection = new MediaScannerConnection(context, this);
		this.connection.connect();
		cancelled = false;
		this.listener = listener;
	}

	@Override
	public void onMediaScannerConnected() {
		this.setScanning(true);
		// A null MIME type lets the scanner infer it from the file extension.
		connection.scanFile(this.file.getAbsolutePath(), null);
	}

	@Override
	public void onScanCompleted(String path, Uri uri) {
		this.setScanning(false);
		if (!cancelled && (listener != null))
			listener.onFileScanned(path, uri);
		connection.disconnect();
	}

	private void setScanning(boolean scanning) {
		this.scanning = scanning;
	}

}
