package com.garretra.microphone;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;

import com.garretra.microphone.common.AppPaths;
import com.garretra.microphone.common.AudioBuffer;
import com.garretra.microphone.common.Settings2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/**
 * Reads the microphone and plays it live; with record speech on, what is played is also queued
 * for SpeechWriter.
 */
class RecordingRunnable implements Runnable {
	final MicrophoneActivity activity;
	volatile boolean running;
	AudioRecord recorder;
	AudioTrack player;
	Thread writerThread;
	private byte[] buffer;

	RecordingRunnable(MicrophoneActivity parent)
	{
		activity=parent;
	}

	/**
	 * Opens and starts the recorder and the player. A recorder that cannot start sends 113 and
	 * returns false.
	 */
	boolean open()
	{
		int rate = Settings2.getSamplingRate();
		try {
			int size = AudioRecord.getMinBufferSize(rate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
			recorder = new AudioRecord(Settings2.getInSource(), rate, AudioFormat.CHANNEL_IN_MONO,
					AudioFormat.ENCODING_PCM_16BIT, size);
			recorder.startRecording();
			buffer = new byte[size];
		}
		catch (Exception ex)
		{
			// Bad settings or a microphone in use end here; the check below reports it.
		}
		if (recorder == null || recorder.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
			if (recorder != null)
				recorder.release();
			activity.handler.sendEmptyMessage(113);
			return false;
		}
		player = new AudioTrack(AudioManager.STREAM_MUSIC, rate, AudioFormat.CHANNEL_OUT_MONO,
				AudioFormat.ENCODING_PCM_16BIT, buffer.length, AudioTrack.MODE_STREAM);
		player.play();
		running = true;
		if (Settings2.getRecordSpeech()) {
			// The file starts with room for the header, which SaveRecordingTask fills in once the
			// length is known. A file that cannot be opened leaves the sound played but not kept.
			try {
				activity.recordFile = new File(AppPaths.recordDirectory,
						new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".wav");
				MicrophoneActivity.recordFileStream = new FileOutputStream(activity.recordFile);
				MicrophoneActivity.recordFileStream.write(new byte[44]);
				activity.fileIdle = false;
				writerThread = new Thread(new SpeechWriter(this));
				writerThread.start();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
		return true;
	}

	public void run()
	{
		// 111 is sent every half second of sound read, so the recording image blinks.
		int blinkBytes = recorder.getSampleRate();
		int readBytes = 0;
		while (running)
		{
			int size = recorder.read(buffer, 0, buffer.length);
			if (size <= 0)
				continue;
			readBytes += size;
			if (readBytes >= blinkBytes) {
				readBytes -= blinkBytes;
				activity.handler.sendEmptyMessage(111);
			}
			// While paused the sound is read and dropped: nothing is played or kept.
			if (activity.paused)
				continue;
			if (isBelowThreshold(buffer, size, MicrophoneActivity.noiseReductionLevel))
				Arrays.fill(buffer, 0, size, (byte) 0);
			player.write(buffer, 0, size);
			if (!activity.fileIdle) {
				AudioBuffer played = new AudioBuffer();
				played.data = Arrays.copyOf(buffer, size);
				played.size = size;
				activity.bufferQueue.add(played);
			}
		}
		recorder.stop();
		recorder.release();
		player.stop();
		player.release();
	}

	/**
	 * Level 0 is off. Otherwise a buffer whose 16-bit samples all stay below level * 500 in size
	 * is noise.
	 */
	static boolean isBelowThreshold(byte[] data, int size, int level)
	{
		if (level == 0)
			return false;
		int threshold = level * 500;
		for (int i = 0; i + 1 < size; i += 2) {
			int sample = (short) ((data[i] & 0xff) | (data[i + 1] << 8));
			if (Math.abs(sample) >= threshold)
				return false;
		}
		return true;
	}
}
