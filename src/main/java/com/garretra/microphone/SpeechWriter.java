package com.garretra.microphone;

import java.io.IOException;

import com.garretra.microphone.common.AudioBuffer;

class SpeechWriter implements Runnable {
	final RecordingRunnable owner;
	SpeechWriter(RecordingRunnable parent)
	{
		owner=parent;
	}
	public void run()
	{
		// Runs until the activity marks the file idle, writing whatever buffers the recorder has
		// queued meanwhile.
		while (!owner.activity.fileIdle)
		{
			try {
				// fileIdle is re-checked before each buffer, so writing stops at once even with
				// buffers still queued.
				while (!MicrophoneActivity.instance.bufferQueue.isEmpty() && !owner.activity.fileIdle) {
					AudioBuffer buffer= MicrophoneActivity.instance.bufferQueue.poll();
					MicrophoneActivity.recordFileStream.write(buffer.data, 0, buffer.size);
				}
			}
			catch (IOException ioe)
			{
				// A failed write ends the recording file and tells the user; the sound stays live.
				owner.activity.fileIdle = true;
				owner.activity.handler.sendEmptyMessage(114);
			}
		}
	}
}
