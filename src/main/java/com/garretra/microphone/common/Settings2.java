/*
 * Caches audio and display preferences in static fields loaded from the default SharedPreferences.
 * init must run first because it stores the Context that every preference access uses. The setters
 * write each change with commit and then update the cached copy, while the getters only read the
 * cache.
 */
package com.garretra.microphone.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaRecorder;
import android.preference.PreferenceManager;

public class Settings2
{
	private static boolean recordSpeech = false;
	private static Context context = null;
	private static boolean keepScreenOn = false;
	private static int noiseReductionThreshold;
	private static int languageUsed;

	private static int samplingRate;
	private static int inSource;

	public static void init(Context con)
	{
		context = con;
		SharedPreferences preference = getPreferences();
		// Missing keys fall back to defaults: 8000 for the sampling rate, the voice-recognition
		// audio source, false for the booleans, 5 for the noise threshold and 0 for the language.
		samplingRate = preference.getInt("samplingRate", 8000);
		inSource = preference.getInt("inSource", MediaRecorder.AudioSource.VOICE_RECOGNITION);
		recordSpeech = preference.getBoolean("recordSpeech", false);
		// These two values go through their setters, so init writes what it just read back to the
		// preferences, which stores the defaults on a first run.
		setKeepScreenOn(preference.getBoolean("keepScreenOn", false));
		setNoiseReductionThreshold(preference.getInt("noiseReductionThreshold", 5));
		languageUsed = preference.getInt("languageUsed", 0);

	}
	
	/**
	 * Setters call this, so a setter called before init passes a null Context.
	 */
	private static SharedPreferences getPreferences()
	{
		return PreferenceManager.getDefaultSharedPreferences(context);
	}
	
	public static int getSamplingRate()
	{
		return samplingRate;
	}

	public static int getInSource()
	{
		return inSource;
	}

	public static boolean getRecordSpeech()
	{
		return recordSpeech;
	}
	
	public static void setRecordSpeech(boolean recordSpeech)
	{
		SharedPreferences preference = getPreferences();
	    SharedPreferences.Editor editor = preference.edit();
	    editor.putBoolean("recordSpeech", recordSpeech);
	    // commit writes synchronously before returning, so the cached field changes only after the
	    // preference store has been given the new value.
	    editor.commit();
		Settings2.recordSpeech = recordSpeech;
	}
	
	public static int getNoiseReductionThreshold()
	{
		return noiseReductionThreshold;
	}
	
	public static void setNoiseReductionThreshold(int noiseReductionThreshold)
	{
		SharedPreferences preference = getPreferences();
	    SharedPreferences.Editor editor = preference.edit();
	    editor.putInt("noiseReductionThreshold", noiseReductionThreshold);
	    editor.commit();
		Settings2.noiseReductionThreshold = noiseReductionThreshold;
	}

	public static boolean getKeepScreenOn()
	{
		return keepScreenOn;
	}

	public static void setKeepScreenOn(boolean keepScreenOn)
	{
		SharedPreferences preference = getPreferences();
		SharedPreferences.Editor editor = preference.edit();
		editor.putBoolean("keepScreenOn", keepScreenOn);
		editor.commit();
		Settings2.keepScreenOn = keepScreenOn;
	}
}
