/*
 * Background thread that starts the audio engine at maximum thread priority.
 */
package com.garretra.microphone;

class AudioStartThread extends Thread {
	final AudiotestActivity activity;
	AudioStartThread(AudiotestActivity parent)
	{
		activity=parent;
	}

	public void run()
	{
		setPriority(Thread.MAX_PRIORITY);
		OpenSlEngine.startAudio();
	}
}
