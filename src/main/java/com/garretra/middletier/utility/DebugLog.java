package com.garretra.middletier.utility;

import android.os.Environment;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Static logging switch: with enabled false, logError does nothing.
 */
public class DebugLog {
	public static boolean enabled = true;

	public static final String externalStorageDir = Environment
			.getExternalStorageDirectory().toString();
	/**
	 * replace collapses a doubled slash. For example, "/sdcard/" plus "/garretra/debug" becomes
	 * "/sdcard/garretra/debug".
	 */
	public static final String debugDir = (externalStorageDir + "/garretra/debug")
			.replace("//", "/");
	public static final String debugLogFile = debugDir + "/debug.txt";

	private static SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss",
			Locale.US);

	/**
	 * Prints error message to the LogCat.
	 * 
	 * @param tag the Tag
	 * @param message the Message
	 * @see Log
	 */
	public static void logError(String tag, String message) {
		// Every message goes to Logcat at error level, whatever its real severity.
		if (enabled) {
			Log.e(tag, message);
		}
	}
}
