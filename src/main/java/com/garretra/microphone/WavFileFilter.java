/*
 * File filter that accepts only names ending in .wav. The match is case-sensitive, so TAKE.WAV is
 * rejected.
 */
package com.garretra.microphone;

import java.io.File;
import java.io.FileFilter;

class WavFileFilter implements FileFilter {
	final SavedSpeechActivity activity;
	WavFileFilter(SavedSpeechActivity parent)
	{
		activity=parent;
	}
	@Override
	public boolean accept(File file) {
		if (file.getName().endsWith(".wav"))
			return true;
		else
			return false;
	}
}
