/*
 * Main-thread message handler for the microphone screen. Code 111 drives the blinking recording
 * indicator. Code 113 reports an incompatible device. Any other code is ignored.
 */
package com.garretra.microphone;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.garretra.microphone.resources.R;
import com.garretra.middletier.resources.ResourceStrings;

final class MicrophoneHandler extends Handler {
	private int blinkCount=0;
	public void handleMessage(Message msg)
	{
		if (msg.what==111)
		{
			if (MicrophoneActivity.instance.paused)
				MicrophoneActivity.recordingImage.setVisibility(View.INVISIBLE);
			else {
				// blinkCount advances only while not paused, so successive 111 messages alternate
				// between shown and hidden. For example, count 4 shows the indicator and count 5
				// hides it. Pausing hides the indicator without advancing the count.
				if (blinkCount % 2 == 0)
					MicrophoneActivity.recordingImage.setVisibility(View.VISIBLE);
				else
					MicrophoneActivity.recordingImage.setVisibility(View.INVISIBLE);
				blinkCount++;
			}
		}
		else if (msg.what==113)
		{
			MicrophoneActivity.instance.showMessage(ResourceStrings.getString(R.string.device_not_compatible));
		}
		else if (msg.what==114)
		{
			// A 114 message tells that the speech could not be written to its file.
			MicrophoneActivity.instance.showMessage(ResourceStrings.getString(R.string.speech_not_saved));
		}
	}
}
