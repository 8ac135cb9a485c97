package com.garretra.middletier.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

/**
 * Static access to the private "GarreTraPrefs" file, which is separate from the default
 * preferences RatingDialog writes.
 */
public class PrefsHelper {
	/**
	 * Puts preference key-value pair. If value is null, the preference is removed.
	 * 
	 * @param context
	 *            the Context
	 * @param key
	 *            the key
	 * @param value
	 *            the value
	 */
	public static void putPref(Context context, String key, String value) {
		SharedPreferences prefs = context.getSharedPreferences("GarreTraPrefs",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		// A null value deletes the key, so getPrefOrDefault then returns its default.
		if (value == null) {
			editor.remove(key).commit();
			return;
		}
		editor.putString(key, value);
		editor.commit();
	}

	/**
	 * @param context the Context
	 * @param key
	 *            the key to get
	 * @return the preference value
	 */
	public static String getPref(Context context, String key) {
		// Never returns null.
		String retVal = context.getSharedPreferences("GarreTraPrefs",
				Context.MODE_PRIVATE).getString(key, "");
		if (retVal == null) {
			retVal = "";
		}

		return retVal;
	}

	/**
	 * @param context the Context
	 * @param key
	 *            the key to get
	 * @param defValue
	 *            the default value
	 * @return the preference value, or the default value if not found
	 */
	public static String getPrefOrDefault(Context context, String key, String defValue) {
		String retVal = context.getSharedPreferences("GarreTraPrefs",
				Context.MODE_PRIVATE).getString(key, defValue);
		// A null defValue can still produce a null result.
		if (retVal == null) {
			retVal = defValue;
		}

		return retVal;
	}

	/**
	 * Reads the "always finish activities" system setting; a missing value counts as off.
	 */
	public static boolean isAlwaysFinishActivities(Context context) {
		return Settings.System.getInt(context.getContentResolver(),
		          Settings.System.ALWAYS_FINISH_ACTIVITIES, 0) != 0;
	}
}
