/*
 * Media scan completion callback held by the recording save task; it does nothing when a scan
 * finishes.
 */
package com.garretra.microphone;

import android.media.MediaScannerConnection;
import android.net.Uri;

class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
	final MicrophoneActivity.SaveRecordingTask helper;
	MediaScanListener(MicrophoneActivity.SaveRecordingTask parent)
	{
      helper=parent;
	}
	@Override
	public void onScanCompleted(String path, Uri uri) {

	}
}
